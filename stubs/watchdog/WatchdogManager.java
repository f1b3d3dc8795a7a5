// Stand-in for the Facebook SDK's ANRHandler (renamed by the shrinker); ANR reports go nowhere here.
package watchdog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WatchdogManager {
    public static final WatchdogManager INSTANCE = new WatchdogManager();
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static volatile int prepared;
    /** Would send stored ANR reports; there is no report server, so it only counts. */
    public static void prepare() { prepared++; }
}
