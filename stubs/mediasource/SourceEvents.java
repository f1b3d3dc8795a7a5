// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher (renamed by the shrinker).
package mediasource;

public final class SourceEvents {
    public interface Callback { void invoke(Object listener); }
}
