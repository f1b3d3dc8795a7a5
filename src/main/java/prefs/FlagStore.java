package prefs;

import android.content.Context;

/** Flags that, once saved, stay set (for example wa_unlocked and tg_unlocked). */
public final class FlagStore {
    public static void save(Context context, String key) {
        PrefsProvider.get(context).edit().putBoolean(key, true).apply();
    }
}
