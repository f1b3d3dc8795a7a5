package localthemes;

import themes.ThemeDrawableSource;

/** A theme built into this app. */
public class LocalTheme extends ThemeDrawableSource {
}
