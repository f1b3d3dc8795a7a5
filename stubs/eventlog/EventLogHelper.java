// Stand-in for the Facebook SDK's InternalAppEventsLogger (renamed by the shrinker); events are kept and logged, not sent.
package eventlog;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class EventLogHelper {
    public static final EventLogHelper logger = new EventLogHelper();
    public final List<String> events = new ArrayList<>();
    public void logEvent(String eventName, String buttonText, float[] values) {
        events.add(eventName + ":" + buttonText);
        Log.d("EventLogHelper", eventName + " " + buttonText + " " + values.length);
    }
}
