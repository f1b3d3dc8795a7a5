// Stand-in for the Facebook SDK's ANRDetector (renamed by the shrinker).
package watchdog;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PeriodicMonitor {
    public static final PeriodicMonitor INSTANCE = new PeriodicMonitor();
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "anr-monitor");
        t.setDaemon(true);
        return t;
    });
    /** Counts checks in which the main thread had not answered the previous ping. */
    public static final AtomicInteger missedPings = new AtomicInteger();
    private static final AtomicBoolean pending = new AtomicBoolean();
    public static final Runnable task = () -> {
        if (pending.getAndSet(true)) missedPings.incrementAndGet();
        else new Handler(Looper.getMainLooper()).post(() -> pending.set(false));
    };
}
