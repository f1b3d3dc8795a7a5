/*
 * Reads today's per-kind counters from the stats_counts preferences. The key is the kind, an
 * underscore and the date as yyyyMMdd.
 */
package stats;

import android.content.Context;

import com.bralerix.plugin.manager.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Today's counts of the stats collector, kept in preferences under the date. */
public final class Stats {
    /**
     * Set when the class loads, so App.getContext() must already return a context by the first
     * use.
     */
    public static Context appContext = App.getContext();

    private static int dayCount(String kind) {
        // Locale.US keeps the key's digits the same under every device locale.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // A day with no stored count reads 0. The key changes at midnight in the device's time
        // zone.
        return appContext.getSharedPreferences("stats_counts", Context.MODE_PRIVATE).getInt(kind + "_" + day, 0);
    }

    public static int getDayWordCount() {
        return dayCount("word");
    }

    public static int getDayEventCount() {
        return dayCount("event");
    }
}
