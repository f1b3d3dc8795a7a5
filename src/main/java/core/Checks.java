/*
 * Returns the resource id of the default_wallpaper drawable from the app's generated R class.
 */
package core;

import android.content.res.Resources;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class Checks {
    /** The app's default wallpaper drawable. */
    public static int defaultWallpaperRes(Resources resources) {
        return R.drawable.default_wallpaper;
    }
}
