// Stand-in for ExoPlayer's MediaItem (renamed by the shrinker).
package media;

import android.os.Bundle;

public final class MediaEntry implements BundleValue {
    public static final BundleValue.Factory FACTORY = androidx.camera.core.internal.SharedCallbacks.MEDIA_ENTRY_FACTORY;
    public final String mediaId;
    public final ClipSettings clip;
    public final LiveSettings live;
    public final MediaInfo info;

    public MediaEntry(String mediaId, ClipSettings clip, LiveSettings live, MediaInfo info) {
        this.mediaId = mediaId; this.clip = clip; this.live = live; this.info = info;
    }

    public static String keyFor(int field) { return Integer.toString(field, 36); }

    public static final class LiveSettings implements BundleValue {
        public static final LiveSettings UNSET = new LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
        public final long targetOffsetMs, minOffsetMs, maxOffsetMs;
        public final float minPlaybackSpeed, maxPlaybackSpeed;
        public LiveSettings(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs; this.minOffsetMs = minOffsetMs; this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed; this.maxPlaybackSpeed = maxPlaybackSpeed;
        }
    }

    /**
     * Only start and end survive a bundle round trip; ExoPlayer's ClippingConfiguration also
     * stores relativeToLiveWindow, relativeToDefaultPosition and startsAtKeyFrame, which this stub
     * drops.
     */
    public static class ClipConfig implements BundleValue {
        /** Restores start (key "0", default 0) and end (key "1", default Long.MIN_VALUE for the end of the media). */
        public static final BundleValue.Factory FACTORY = (Bundle b) ->
                new ClipSettings(b.getLong(keyFor(0), 0L), b.getLong(keyFor(1), Long.MIN_VALUE));
        public final long startPositionMs, endPositionMs;
        /**
         * Only the start is checked here, while ExoPlayer's builder also rejects a negative end
         * other than Long.MIN_VALUE.
         */
        ClipConfig(long startPositionMs, long endPositionMs) {
            if (startPositionMs < 0) throw new IllegalArgumentException();
            this.startPositionMs = startPositionMs; this.endPositionMs = endPositionMs;
        }
    }

    public static final class ClipSettings extends ClipConfig {
        public static final ClipSettings UNSET = new ClipSettings(0L, Long.MIN_VALUE);
        public ClipSettings(long startPositionMs, long endPositionMs) { super(startPositionMs, endPositionMs); }
    }
}
