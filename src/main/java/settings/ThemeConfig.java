package settings;

/** How the detail screen applies its theme: type picks CheckOutLauncher's strategy, payload names the theme. */
public final class ThemeConfig {
    public static final ThemeConfigCompanion companion = new ThemeConfigCompanion();

    public final int type;
    public final String payload;

    public ThemeConfig(int type, String payload) {
        this.type = type;
        this.payload = payload;
    }

    public static final class ThemeConfigCompanion {
    }
}
