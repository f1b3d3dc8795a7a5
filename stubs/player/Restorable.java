// Stand-in for ExoPlayer's Bundleable (renamed by the shrinker).
package player;

import android.os.Bundle;

public interface Restorable {
    interface Creator { Restorable fromBundle(Bundle bundle); }
}
