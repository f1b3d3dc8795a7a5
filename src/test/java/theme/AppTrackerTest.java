/*
 * Exercises the shared AppTracker singleton: applying themes, reloading, and looking up colours
 * and drawables. Because the instance is shared, state applied in one test is still present in the
 * next.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apkthemes.ApkTheme;
import diy.DiyThemeInfo;
import packthemes.PackTheme;

@RunWith(RobolectricTestRunner.class)
public class AppTrackerTest {
    private final AppTracker tracker = AppTracker.Companion.instance;

    /**
     * Gives a theme the same package name and display name, which is all these checks need.
     */
    private static <T extends themes.ThemeDrawableSource> T theme(T t, String pkg) {
        t.packageName = pkg;
        t.name = pkg;
        return t;
    }

    @Test
    public void appliedThemeStaysCurrentAndKnownAfterReload() {
        tracker.apply(theme(new PackTheme(), "p.one"));
        DiyThemeInfo diy = theme(new DiyThemeInfo(), "diy.one");
        diy.config.timeStamp = 42;
        // The DIY theme is applied between two applies of the same pack theme, so both a replaced
        // current theme and a repeated apply are covered.
        tracker.apply(diy);
        tracker.apply(theme(new PackTheme(), "p.one"));
        // After init(null) reloads, the last applied theme is current again, the DIY theme is
        // still listed with its timestamp, and the pack is not taken for an APK theme.
        tracker.init(null);
        assertEquals("p.one", tracker.currentTheme.packageName);
        assertTrue(tracker.currentTheme instanceof PackTheme);
        assertEquals(42, tracker.findDiyTheme("diy.one").config.timeStamp);
        assertNull(tracker.findApkTheme("p.one"));
        assertSame(tracker.currentTheme, tracker.getDrawableSource("p.one"));
    }

    @Test
    public void coloursComeFromTheAppWhenTheThemePackageIsNotInstalled() {
        tracker.apply(theme(new ApkTheme(), "not.installed"));
        // Because the package is not installed, "status_bar" resolves to the app's own colour, a
        // key the app does not define returns the passed default of 7, and no drawable is found.
        assertEquals(0xFFFFFFFF, tracker.getColor("status_bar", 7));
        assertEquals(7, tracker.getColor("colorMenuBgMask", 7));
        assertNull(tracker.getDrawable("keyboardBackground"));
    }
}
