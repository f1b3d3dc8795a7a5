// Stand-in for ExoPlayer's ExoPlayerImplInternal (renamed by the shrinker).
package player;

public final class PlayerInternal {
    public void deliverMessage(QueuedMessage message) throws PlaybackFailure {
        message.target.handleMessage(message.type, message.payload);
        message.delivered = true;
    }
}
