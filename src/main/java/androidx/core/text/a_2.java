package androidx.core.text;

import com.bralerix.event.app.EventTracker;

public final class a_2 {
    public static void g(String category, String action, String label, EventTracker.Params params) {
        EventTracker.track(category, action, label, params);
    }
}
