/*
 * Writes one boolean into PrefsProvider's preferences and applies it asynchronously.
 */
package storage;

import android.content.Context;

import prefs.PrefsProvider;

public final class PrefsWriter {
    public static void putBoolean(Context context, String key, boolean value) {
        PrefsProvider.get(context).edit().putBoolean(key, value).apply();
    }
}
