/*
 * Sends a page, an action and a parameter builder to Analytics with App's context, through one
 * shared instance.
 */
package reporting;

import analytics.Analytics;
import com.bralerix.plugin.manager.App;
import event.EventParams;

public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    public void report(String page, String action, EventParams.Builder params) {
        Analytics.logEventWithParams(App.getContext(), page, action, params);
    }
}
