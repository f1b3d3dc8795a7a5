// Stand-in for ExoPlayer's AdPlaybackState (renamed by the shrinker).
package ads;

import player.Restorable;

public final class AdState implements Restorable {
    public static final AdState NONE = new AdState(new long[0]);
    /** Restores the ad group times stored under key "1". */
    public static final Restorable.Creator CREATOR = bundle -> {
        long[] times = bundle.getLongArray(Integer.toString(1, 36));
        return times == null ? NONE : new AdState(times);
    };
    public final long[] adGroupTimesUs;
    public AdState(long[] adGroupTimesUs) { this.adGroupTimesUs = adGroupTimesUs; }
}
