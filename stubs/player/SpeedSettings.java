// Stand-in for ExoPlayer's PlaybackParameters (renamed by the shrinker).
package player;

public final class SpeedSettings implements Restorable {
    public static final SpeedSettings DEFAULT = new SpeedSettings(1f, 1f);
    public final float speed, pitch;
    public SpeedSettings(float speed, float pitch) {
        // NaN speed or pitch passes here, unlike ExoPlayer's PlaybackParameters, which throws.
        if (speed <= 0f || pitch <= 0f) throw new IllegalArgumentException();
        this.speed = speed;
        this.pitch = pitch;
    }
}
