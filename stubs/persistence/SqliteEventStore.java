// Stand-in for datatransport's SQLiteEventStore under its other shrinker name.
package persistence;

import events.DroppedEvent;
import java.util.Objects;

public class SqliteEventStore extends EventStore {
    public interface Mapper { Object apply(Object cursor); }

    public void recordDroppedEvent(int count, DroppedEvent.Reason reason, String logSource) { recordDropped(count, reason, logSource); }

    public static final class MetadataEntry {
        public final String key, value;
        public MetadataEntry(String key, String value) { this.key = key; this.value = value; }
        @Override public boolean equals(Object o) {
            return o instanceof MetadataEntry && key.equals(((MetadataEntry) o).key) && Objects.equals(value, ((MetadataEntry) o).value);
        }
        @Override public int hashCode() { return Objects.hash(key, value); }
    }
}
