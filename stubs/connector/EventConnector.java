// Stand-in for Firebase's AnalyticsConnector (renamed by the shrinker).
package connector;

import java.util.HashMap;
import java.util.Map;

public final class EventConnector {
    public static final class Handle { public final String origin; Handle(String origin) { this.origin = origin; } }
    public final Map<String, Object> listeners = new HashMap<>();
    /** Null when the origin already has a listener. */
    public synchronized Handle registerListener(String origin, Object listener) {
        if (listeners.containsKey(origin)) return null;
        listeners.put(origin, listener);
        return new Handle(origin);
    }
}
