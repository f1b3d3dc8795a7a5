package report;

import android.content.Context;
import android.util.Log;

/** Reports noteworthy occurrences to logcat, where a run or a test reads them. */
public final class Reporter {
    private static Reporter instance;

    public static synchronized Reporter getInstance(Context context) {
        if (instance == null) instance = new Reporter();
        return instance;
    }

    public void reportOccurrence(String reason, String id) {
        Log.i("Reporter", "occurrence " + id + ": " + reason);
    }
}
