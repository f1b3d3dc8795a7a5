// Stand-in for the Facebook SDK's instrumentation manager object (renamed by the shrinker).
package monitor;

public final class MonitorState {
    public static final MonitorState INSTANCE = new MonitorState();
}
