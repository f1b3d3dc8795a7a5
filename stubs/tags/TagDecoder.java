// Stand-in for ExoPlayer's Id3Decoder (renamed by the shrinker).
package tags;

import androidx.camera.core.internal.SharedCallbacks;

public final class TagDecoder {
    public static final SharedCallbacks NO_FRAMES = SharedCallbacks.NO_FRAMES_FILTER;
    public interface FrameFilter { boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3); }
}
