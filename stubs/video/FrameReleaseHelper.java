// Stand-in for ExoPlayer's VideoFrameReleaseHelper (renamed by the shrinker).
package video;

import android.view.Display;

public final class FrameReleaseHelper {
    public long vsyncDurationNs = -9223372036854775807L, vsyncOffsetNs = -9223372036854775807L;
    public static final class DisplayHelper {
        public interface Listener { void onDisplayChanged(Display display); }
    }
}
