// Stand-in for ExoPlayer's Id3Decoder (renamed by the shrinker).
package tags;

import androidx.camera.core.internal.a_2;

public final class TagDecoder {
    public static final a_2 NO_FRAMES = a_2.h;
    public interface FrameFilter { boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3); }
}
