// Stand-in for ExoPlayer's Tracks.Group (renamed by the shrinker).
package source;

import app.dispatch.BundleCreators;
import player.Restorable;

public final class TrackGroupInfo implements Restorable {
    public static final BundleCreators FACTORY = new BundleCreators(0);
    public final int type;
    public final int[] trackSupport;
    /**
     * One selected flag, not ExoPlayer's per-track array.
     */
    public final boolean selected;
    public TrackGroupInfo(int type, int[] trackSupport, boolean selected) { this.type = type; this.trackSupport = trackSupport; this.selected = selected; }
}
