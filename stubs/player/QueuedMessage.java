// Stand-in for ExoPlayer's PlayerMessage (renamed by the shrinker).
package player;

public final class QueuedMessage {
    public interface Target { void handleMessage(int type, Object payload) throws PlaybackFailure; }
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean delivered;
    public QueuedMessage(Target target, int type, Object payload) { this.target = target; this.type = type; this.payload = payload; }
}
