// Stand-in for ExoPlayer's VideoRendererEventListener (renamed by the shrinker).
package video;

import decoder.DecodeStats;

public interface VideoEventListener {
    void onDecoderCounters(DecodeStats counters);
    final class Dispatcher {
        public final VideoEventListener listener;
        public Dispatcher(VideoEventListener listener) { this.listener = listener; }
    }
}
