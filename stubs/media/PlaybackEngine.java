// Stand-in for ExoPlayer's ExoPlayerImpl (renamed by the shrinker).
package media;

public final class PlaybackEngine {
    public final PlayerControl player = new PlayerControl();
}
