/*
 * Singleton that puts the label into the given Params, or a fresh one, and forwards category,
 * action and params to Analytics.logEventWithParams with the app context.
 */
package com.bralerix.event.app;

import java.util.concurrent.atomic.AtomicBoolean;

import analytics.Analytics;
import com.bralerix.plugin.manager.App;
import event.EventParams;

/** Tracks an event by category, action and label; it is logged like every other event. */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    public static final String tag = "EventTracker";
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    public static final class Params extends EventParams.Builder {
    }

    public static void track(String category, String action, String label, Params params) {
        // A null params gets a fresh builder; a passed one is changed in place and keeps the label
        // afterwards.
        Params p = params != null ? params : new Params();
        p.put("label", label);
        Analytics.logEventWithParams(App.getContext(), category, action, p);
    }
}
