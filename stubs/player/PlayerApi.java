// Stand-in for ExoPlayer's Player.Listener (renamed by the shrinker).
package player;

import com.google.android.exoplayer2.metadata.Metadata;
import java.util.List;

public interface PlayerApi {
    interface Listener {
        default void onCues(List cues) { }
        default void onMetadata(Metadata metadata) { }
    }
}
