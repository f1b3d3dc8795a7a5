package config;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

public final class Prefs {
    /** The stored country code; the device locale's country until one is stored. */
    public static String getCountry(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("country", Locale.getDefault().getCountry());
    }
}
