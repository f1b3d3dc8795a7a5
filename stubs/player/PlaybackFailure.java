// Stand-in for ExoPlayer's ExoPlaybackException (renamed by the shrinker).
package player;

public final class PlaybackFailure extends Exception {
    public final int errorCode;
    public PlaybackFailure(Throwable cause, int errorCode) { super("Unexpected runtime error", cause); this.errorCode = errorCode; }
    public static PlaybackFailure create(Throwable cause, int errorCode) { return new PlaybackFailure(cause, errorCode); }
}
