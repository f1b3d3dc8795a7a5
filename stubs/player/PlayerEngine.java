// Stand-in for ExoPlayer's ExoPlayerImpl statics (renamed by the shrinker).
package player;

public final class PlayerEngine {
    public static int mode;
}
