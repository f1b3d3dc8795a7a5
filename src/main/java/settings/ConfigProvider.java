package settings;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsProvider;

/** Reads the theme config from the settings; with none set it is type 0 with the app's own theme. */
public final class ConfigProvider {

    public ThemeConfig get(Context context) {
        SharedPreferences prefs = PrefsProvider.get(context);
        return new ThemeConfig(prefs.getInt("theme_config_type", 0), prefs.getString("theme_config_payload", context.getPackageName()));
    }

    public static final class Holder {
        public static final ConfigProvider INSTANCE = new ConfigProvider();
    }
}
