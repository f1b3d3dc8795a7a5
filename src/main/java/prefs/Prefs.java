/*
 * Boolean read and write on the shared preference store. Each method takes the default or the
 * value before the key.
 */
package prefs;

import android.content.Context;

public final class Prefs {
    public static boolean getBoolean(Context context, boolean defaultValue, String key) {
        return PrefsProvider.get(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, boolean value, String key) {
        PrefsProvider.get(context).edit().putBoolean(key, value).apply();
    }
}
