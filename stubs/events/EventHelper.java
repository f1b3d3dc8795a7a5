// Stand-in for the keyboard host's event helper (host program, not in this tree).
package events;

import org.greenrobot.eventbus.EventBus;

public final class EventHelper {
    public static void post(int type, Object data, EventBus bus) {
        bus.post(new KeyboardEvent(type, data));
    }
}
