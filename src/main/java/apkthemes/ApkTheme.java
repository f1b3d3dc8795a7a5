package apkthemes;

import themes.ThemeDrawableSource;

/** A theme shipped as its own installed app. */
public class ApkTheme extends ThemeDrawableSource {
}
