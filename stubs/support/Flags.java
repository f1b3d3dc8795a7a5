// Stand-in for ExoPlayer's FlagSet (renamed by the shrinker).
package support;

import android.util.SparseBooleanArray;

public class Flags {
    public final SparseBooleanArray flags;
    public Flags(SparseBooleanArray flags) { this.flags = flags; }
    public boolean contains(int flag) { return flags.get(flag); }
}
