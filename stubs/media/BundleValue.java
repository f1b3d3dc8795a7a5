// Stand-in for ExoPlayer's Bundleable as the media classes use it (renamed by the shrinker).
package media;

import android.os.Bundle;
import player.Restorable;

public interface BundleValue extends Restorable {
    interface Factory extends Restorable.Creator { BundleValue fromBundle(Bundle bundle); }
}
