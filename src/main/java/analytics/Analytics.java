/*
 * Both logEvent overloads route to logEventWithParams, so only that method formats the output.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import event.EventParams;

/** Writes each event (page, action, params) to logcat under the tag "Analytics". */
public final class Analytics {
    public static final String TAG = "Analytics";

    public static void logEvent(Context context, String page, String action) {
        logEventWithParams(context, page, action, null);
    }

    public static void logEvent(Context context, String page, String action, EventParams.Builder params) {
        logEventWithParams(context, page, action, params);
    }

    public static void logEventWithParams(Context context, String page, String action, EventParams.Builder params) {
        // A null builder prints as {}; otherwise the builder's toString gives the text, for
        // example "page=setup action=tap params={}".
        Log.i(TAG, "page=" + page + " action=" + action + " params=" + (params == null ? "{}" : params));
    }
}
