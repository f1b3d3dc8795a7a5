package themeapply;

import android.app.Activity;

import diy.DiyThemeInfo;
import theme.AppTracker;

/** Applies a saved DIY theme. */
public final class DiyThemeApplyHelper {
    /**
     * Applies the DIY theme of that name when the registry knows it in that version (its saved
     * time stamp); false when it does not.
     */
    public static boolean applyTheme(Activity activity, String source, String themeName, String version) {
        DiyThemeInfo theme = null;
        for (DiyThemeInfo t : AppTracker.Companion.instance.getDiyThemes()) if (themeName.equals(t.themeName)) theme = t;
        if (theme == null || !String.valueOf(theme.config.timeStamp).equals(version)) {
            return false;
        }
        AppTracker.Companion.instance.apply(theme);
        return true;
    }
}
