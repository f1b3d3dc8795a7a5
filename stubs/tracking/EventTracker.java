// Stand-in for the Facebook SDK's event-tracking switch (renamed by the shrinker).
package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
}
