package stats;

import android.content.Context;
import android.content.SharedPreferences;

public final class Closer {
    /** Counts the try-out page shows: stores and returns the new count. */
    public static int count(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tryout_stats", Context.MODE_PRIVATE);
        int count = prefs.getInt("show_count", 0) + 1;
        prefs.edit().putInt("show_count", count).apply();
        return count;
    }
}
