// Stand-in for ExoPlayer's Format (renamed by the shrinker).
package player;

import app.dispatch.SharedDispatcher;

/**
 * Holds only three of ExoPlayer Format's fields.
 */
public final class MediaFormat implements Restorable {
    public static final SharedDispatcher CREATOR = new SharedDispatcher(0);
    public final String id, sampleMimeType;
    public final int bitrate;
    public MediaFormat(String id, String sampleMimeType, int bitrate) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.bitrate = bitrate;
    }
}
