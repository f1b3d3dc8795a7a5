// Stand-in for ExoPlayer's PercentageRating (renamed by the shrinker).
package player;

import app.dispatch.EventDispatcher;

public final class PercentRating implements Restorable {
    public static final EventDispatcher CREATOR = EventDispatcher.ZERO;
    /** -1 while unrated. */
    public final float percent;
    public PercentRating() { percent = -1f; }
    public PercentRating(float percent) {
        // NaN passes this check here, unlike ExoPlayer's PercentageRating, which throws for it.
        if (percent < 0f || percent > 100f) throw new IllegalArgumentException("percent must be in [0, 100]");
        this.percent = percent;
    }
}
