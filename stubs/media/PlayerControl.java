// Stand-in for ExoPlayer's Player (renamed by the shrinker).
package media;

import util.EventFlags;

public class PlayerControl {
    public interface Listener { void onEvents(Events events); }
    public static final class Events {
        public final EventFlags flags;
        public Events(EventFlags flags) { this.flags = flags; }
    }
}
