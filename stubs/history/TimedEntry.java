// Stand-in for the library's timestamped history entry (renamed by the shrinker).
package history;

public class TimedEntry {
    public final Long timestamp;
    public TimedEntry(Long timestamp) { this.timestamp = timestamp; }
}
