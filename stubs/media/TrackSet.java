// Stand-in for ExoPlayer's TrackGroup (renamed by the shrinker).
package media;

import app.dispatch.ModuleDispatcher;
import player.MediaFormat;
import player.Restorable;

public final class TrackSet implements Restorable {
    public static final ModuleDispatcher CREATOR = ModuleDispatcher.ZERO;
    public final String id;
    public final MediaFormat[] formats;
    /**
     * Unlike ExoPlayer, skips track type and format checks.
     */
    public TrackSet(String id, MediaFormat... formats) {
        if (formats.length == 0) throw new IllegalArgumentException("empty track group");
        this.id = id;
        this.formats = formats;
    }
}
