package diy;

import themes.ThemeDrawableSource;

/** A theme the user made in the DIY screen. */
public class DiyThemeInfo extends ThemeDrawableSource {
    public String themeName;
    public Config config = new Config();

    public static class Config {
        /** When the theme was saved; it versions the theme. */
        public long timeStamp;
    }
}
