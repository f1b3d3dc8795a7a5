/*
 * Feeds hand-built MatrixCursor rows to the store's cursor-mapping functions and checks what each
 * one returns or records. The cursor helper adds one row per varargs array in column order, so
 * each test lays out the columns its mapper reads. The tests cover building DeliveryContext
 * objects, reading a single number, counting dropped events by source and reason, removing events
 * past the maximum age, and grouping metadata rows by id.
 */
package app.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.MatrixCursor;
import android.util.Base64;

import androidx.camera.core.internal.SharedCallbacks;
import androidx.camera.core.internal.TargetCallbacks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dispatch.EventDispatcher;
import delivery.DeliveryContext;
import events.DroppedEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import persistence.EventStore;
import persistence.SqliteEventStore;
import transport.Priority;

/** The event-store cursor mappers build contexts, count rows, record drops, group metadata and clean up. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreCursorTest {
    private static MatrixCursor cursor(String[] columns, Object[]... rows) {
        MatrixCursor c = new MatrixCursor(columns);
        for (Object[] r : rows) c.addRow(r);
        return c;
    }

    @Test
    public void threeRowsGiveThreeDeliveryContextsWithDecodedExtras() {
        String[] cols = {"_id", "backend_name", "priority", "extras"};
        // Extras are stored as Base64 text and come back as the original bytes, while a null
        // column gives null extras.
        List<DeliveryContext> contexts = (List<DeliveryContext>) SharedCallbacks.DELIVERY_CONTEXTS_QUERY.apply(cursor(cols,
                new Object[]{1, "cct", 0, Base64.encodeToString(new byte[]{1, 2, 3}, Base64.DEFAULT)},
                new Object[]{2, "fll", 1, Base64.encodeToString("hi".getBytes(), Base64.DEFAULT)},
                new Object[]{3, "cct", 2, null}));
        assertEquals(3, contexts.size());
        assertEquals("cct", contexts.get(0).getBackendName());
        assertArrayEquals(new byte[]{1, 2, 3}, contexts.get(0).getExtras());
        // The integer column selects the Priority: 1 reads as VERY_LOW and 2 as HIGHEST, and 7
        // matches none, which throws.
        assertEquals(Priority.VERY_LOW, contexts.get(1).getPriority());
        assertEquals("hi", new String(contexts.get(1).getExtras()));
        assertEquals(Priority.HIGHEST, contexts.get(2).getPriority());
        assertNull(contexts.get(2).getExtras());
        // An unknown priority value is refused.
        assertThrows(IllegalArgumentException.class, () -> SharedCallbacks.DELIVERY_CONTEXTS_QUERY.apply(cursor(cols, new Object[]{1, "cct", 7, null})));
    }

    @Test
    public void rowCountsAndFirstColumnsAreRead() {
        assertEquals(Boolean.TRUE, SharedCallbacks.e.apply(cursor(new String[]{"x"}, new Object[]{1})));
        assertEquals(Boolean.FALSE, SharedCallbacks.e.apply(cursor(new String[]{"x"})));
        // The first column of the first row is read, so 42 is returned and the later 7 is ignored,
        // while an empty cursor gives 0.
        assertEquals(42L, EventDispatcher.ZERO.apply(cursor(new String[]{"n"}, new Object[]{42L}, new Object[]{7L})));
        assertEquals(0L, EventDispatcher.ZERO.apply(cursor(new String[]{"n"})));
    }

    @Test
    public void dropRowsAreCountedPerSourceAndReason() {
        SqliteEventStore store = new SqliteEventStore();
        String[] cols = {"count", "log_source"};
        // Rows for the same source add up, so 3 + 2 for source a gives 5 under
        // MAX_RETRIES_REACHED.
        new TargetCallbacks(store).apply(cursor(cols, new Object[]{3, "a"}, new Object[]{2, "a"}, new Object[]{1, "b"}));
        assertEquals(5, store.droppedCount("a", DroppedEvent.Reason.MAX_RETRIES_REACHED));
        assertEquals(1, store.droppedCount("b", DroppedEvent.Reason.MAX_RETRIES_REACHED));
        // This count goes to MESSAGE_TOO_OLD and leaves the MAX_RETRIES_REACHED tally for a at 5,
        // so each reason keeps its own count.
        new TaggedResultCallback(store, 0).apply(cursor(cols, new Object[]{4, "a"}));
        assertEquals(4, store.droppedCount("a", DroppedEvent.Reason.MESSAGE_TOO_OLD));
        assertEquals(5, store.droppedCount("a", DroppedEvent.Reason.MAX_RETRIES_REACHED));
    }

    @Test
    public void cleanUpDropsOnlyEventsPastTheMaxAge() {
        EventStore store = new EventStore();
        long now = System.currentTimeMillis();
        // Two events for a are older than MAX_AGE_MS by one and two seconds, while the event for b
        // is current.
        store.persist("a", now - EventStore.MAX_AGE_MS - 1000);
        store.persist("a", now - EventStore.MAX_AGE_MS - 2000);
        store.persist("b", now);
        // execute returns the number of events removed, here the two old ones, and records them as
        // too old under source a.
        assertEquals(2, new TaggedResultCallback(store, 0).execute());
        assertEquals(2, store.droppedCount("a", DroppedEvent.Reason.MESSAGE_TOO_OLD));
        assertEquals(0, store.droppedCount("b", DroppedEvent.Reason.MESSAGE_TOO_OLD));
        // A second run finds nothing left to remove.
        assertEquals(0, new TaggedResultCallback(store, 0).execute());
    }

    @Test
    public void metadataRowsGroupUnderTheirId() {
        Map<Long, Set<SqliteEventStore.MetadataEntry>> map = new HashMap<>();
        // The repeated k/v row for id 1 collapses in the set, leaving two entries, because
        // MetadataEntry compares by key and value, as the Set.of check below also requires.
        new TaggedCallback(map, 0).apply(cursor(new String[]{"id", "key", "value"},
                new Object[]{1L, "k", "v"}, new Object[]{1L, "k2", "v2"}, new Object[]{1L, "k", "v"}, new Object[]{2L, "k", "w"}));
        assertEquals(2, map.get(1L).size());
        assertEquals(Set.of(new SqliteEventStore.MetadataEntry("k", "w")), map.get(2L));
    }
}
