package basic;

import android.content.Context;

import apkthemes.ApkTheme;
import theme.AppTracker;
import theme.ApplyStrategy;

/** Applies the theme the payload names (its package) through the theme registry. */
public final class DefaultStrategy implements ApplyStrategy {
    @Override
    public void apply(Context context, String payload, boolean waSpecific, boolean tgSpecific) {
        AppTracker tracker = AppTracker.Companion.instance;
        ApkTheme theme = tracker.findApkTheme(payload);
        if (theme == null) {
            theme = new ApkTheme();
            theme.packageName = payload;
        }
        tracker.apply(theme);
    }
}
