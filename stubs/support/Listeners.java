// Stand-in for ExoPlayer's ListenerSet (renamed by the shrinker).
package support;

public final class Listeners {
    public interface Event { void invoke(Object listener); }
}
