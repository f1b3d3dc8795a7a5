package core;

import android.content.res.Resources;

public final class Checks {
    /** The system's default wallpaper drawable, 0 when the system has none. */
    public static int defaultWallpaperRes(Resources resources) {
        return resources.getIdentifier("default_wallpaper", "drawable", "android");
    }
}
