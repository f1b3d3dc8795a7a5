// Stand-in for ExoPlayer's HeartRating (renamed by the shrinker).
package player;

import app.dispatch.ResultDispatcher;

public final class FlagRating implements Restorable {
    public static final ResultDispatcher CREATOR = ResultDispatcher.TWO;
    public final boolean rated, value;
    public FlagRating() { rated = false; value = false; }
    public FlagRating(boolean value) { rated = true; this.value = value; }
    public static String keyFor(int field) { return Integer.toString(field, 36); }
}
