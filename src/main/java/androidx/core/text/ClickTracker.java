/*
 * Forwards a click's category, action, label and params unchanged to EventTracker.track.
 */
package androidx.core.text;

import com.bralerix.event.app.EventTracker;

public final class ClickTracker {
    public static void track(String category, String action, String label, EventTracker.Params params) {
        EventTracker.track(category, action, label, params);
    }
}
