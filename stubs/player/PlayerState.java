// Stand-in for ExoPlayer's Player (renamed by the shrinker).
package player;

import app.dispatch.ModuleDispatcher;
import support.Flags;

public interface PlayerState {
    interface EventListener {
        default void onSeekProcessed() { }
        default void onFailure(PlaybackFailure failure) { }
    }

    final class CommandSet implements Restorable {
        public static final CommandSet EMPTY = new CommandSet(new Flags(new android.util.SparseBooleanArray()));
        public static final ModuleDispatcher CREATOR = new ModuleDispatcher(3);
        public final Flags flags;
        public CommandSet(Flags flags) { this.flags = flags; }
    }
}
