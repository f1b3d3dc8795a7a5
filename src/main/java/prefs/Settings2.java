/*
 * Static access to the shared preference store through the application context, so callers need no
 * Context.
 */
package prefs;

import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

import java.util.Map;

/** Settings in the app's preference store, reached without a context. */
public final class Settings2 {
    private static SharedPreferences prefs() {
        return PrefsProvider.get(App.getContext());
    }

    /** Stores each entry by its value's type; other values are stored as text. */
    public static void saveMap(Map<String, Object> map) {
        // The whole map is written through one editor and one apply. Example: {"a": 2, "b": 1.5f}
        // stores the int 2 and the string "1.5".
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            // A null value becomes putString(key, null), which SharedPreferences treats as
            // removing the key.
            if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
            else editor.putString(e.getKey(), v == null ? null : v.toString());
        }
        editor.apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    /**
     * Removes the key, so later reads return their defaults.
     */
    public static void invalidate(String key) {
        prefs().edit().remove(key).apply();
    }
}
