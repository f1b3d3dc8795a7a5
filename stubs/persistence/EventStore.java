// Stand-in for datatransport's SQLiteEventStore (renamed by the shrinker); events and drop counts kept in memory.
package persistence;

import events.DroppedEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import transport.Encoding;
import transport.PayloadEncoding;

public class EventStore {
    public static final PayloadEncoding ENCODING = new PayloadEncoding("proto");
    public static final Encoding DEFAULT_ENCODING = ENCODING;
    public static final long MAX_AGE_MS = 7L * 24 * 3600 * 1000;

    public interface Mapper { Object apply(Object cursor); }
    public interface QueryFunction { Object apply(Object cursor); }

    private final List<Object[]> events = new ArrayList<>();
    private final Map<String, Long> dropped = new HashMap<>();

    /**
     * Keeps only source and timestamp, not the payload.
     */
    public void persist(String logSource, long timestampMs) { events.add(new Object[]{logSource, timestampMs}); }

    public synchronized void recordDropped(int count, DroppedEvent.Reason reason, String logSource) {
        dropped.merge(logSource + "/" + reason, (long) count, Long::sum);
    }

    public synchronized long droppedCount(String logSource, DroppedEvent.Reason reason) {
        Long n = dropped.get(logSource + "/" + reason);
        return n == null ? 0 : n;
    }

    /** Deletes events older than MAX_AGE_MS, records them as dropped (too old) per log source, returns how many. */
    public synchronized Object cleanUp() {
        // Reads the system clock and a fixed seven-day age, where datatransport's store uses its
        // injected wall clock and configured clean-up age.
        long cutoff = System.currentTimeMillis() - MAX_AGE_MS;
        Map<String, Integer> old = new HashMap<>();
        for (Iterator<Object[]> it = events.iterator(); it.hasNext(); ) {
            Object[] e = it.next();
            if ((Long) e[1] < cutoff) { old.merge((String) e[0], 1, Integer::sum); it.remove(); }
        }
        int total = 0;
        for (Map.Entry<String, Integer> e : old.entrySet()) {
            recordDropped(e.getValue(), DroppedEvent.Reason.MESSAGE_TOO_OLD, e.getKey());
            total += e.getValue();
        }
        return total;
    }
}
