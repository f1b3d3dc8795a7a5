/*
 * Reads one string from the shared preference store through the application context.
 */
package prefstore;

import com.bralerix.plugin.manager.App;

import prefs.PrefsProvider;

public final class PrefsReader {
    public static String getString(String key, String defaultValue) {
        return PrefsProvider.get(App.getContext()).getString(key, defaultValue);
    }
}
