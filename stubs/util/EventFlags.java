// Stand-in for ExoPlayer's FlagSet as ListenerSet passes it (renamed by the shrinker).
package util;

import android.util.SparseBooleanArray;
import support.Flags;

public final class EventFlags extends Flags {
    public EventFlags(SparseBooleanArray flags) { super(flags); }
}
