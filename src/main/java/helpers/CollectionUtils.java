package helpers;

import android.content.Context;

import prefs.PrefsProvider;

/** Unlock state of the extra keyboards, read from the flags prefs.FlagStore saves. */
public final class CollectionUtils {
    public static boolean isWaUnlocked(Context context) {
        return PrefsProvider.get(context).getBoolean("wa_unlocked", false);
    }

    public static boolean isTgUnlocked(Context context) {
        return PrefsProvider.get(context).getBoolean("tg_unlocked", false);
    }

    // The flags are read from the store on every check, so nothing cached needs reloading.
    public static void refreshUnlockState(Context context) {
    }
}
