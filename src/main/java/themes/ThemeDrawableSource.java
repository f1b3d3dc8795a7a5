package themes;

import android.graphics.drawable.Drawable;

import theme.ThemeInfo;

/** A theme that can draw its preview, from the image file at imagePath when it has one. */
public abstract class ThemeDrawableSource extends ThemeInfo {
    public String imagePath;

    public Drawable getDrawable() {
        return imagePath == null ? null : Drawable.createFromPath(imagePath);
    }
}
