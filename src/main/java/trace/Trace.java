package trace;

import android.util.Log;

/** Debug tracing of network calls to logcat. */
public final class Trace {
    public static void log(int level, Object source, String message) {
        Log.d("Trace", level + " " + source + " " + message);
    }

    public static void dump(String body) {
        Log.v("Trace", body);
    }
}
