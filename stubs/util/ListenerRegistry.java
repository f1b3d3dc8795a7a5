// Stand-in for ExoPlayer's ListenerSet (renamed by the shrinker).
package util;

public final class ListenerRegistry {
    public interface FinishedEvent { void invoke(Object listener, EventFlags flags); }
}
