package diy;

import themes.ThemeDrawableSource;

/** A theme the user made in the DIY screen. */
public class DiyThemeInfo extends ThemeDrawableSource {
    public String themeName;
    public Config config = new Config();
    /** The background's blur radius (px) and brightness (-100 to 100) it was saved with; imagePath is the background. */
    public int blur;
    public int brightness;

    public static class Config {
        /** When the theme was saved; it versions the theme. */
        public long timeStamp;
    }
}
