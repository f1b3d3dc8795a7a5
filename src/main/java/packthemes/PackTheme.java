package packthemes;

import themes.ThemeDrawableSource;

/** A theme from a downloaded theme pack. */
public class PackTheme extends ThemeDrawableSource {
}
