/*
 * Forwards events to analytics.Analytics, written out in full because its simple name matches this
 * class.
 */
package tracking;

import android.content.Context;

import event.EventParams;

public final class Analytics {
    public static void report(Context context, String page, String action, EventParams.Builder params) {
        analytics.Analytics.logEventWithParams(context, page, action, params);
    }
}
