// Stand-in for ExoPlayer's ListenerSet (renamed by the shrinker).
package playerutil;

public final class EventListenerSet {
    public interface Event { void invoke(Object listener); }
}
