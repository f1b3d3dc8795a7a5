// Stand-in for ExoPlayer's BundleableUtil.fromBundleList (renamed by the shrinker).
package support;

import android.os.Bundle;
import com.google.common.collect.ImmutableList;
import java.util.List;
import player.Restorable;

public final class BundleLists {
    public static ImmutableList fromBundleList(Restorable.Creator creator, List<Bundle> bundles, ImmutableList missing) {
        if (bundles == null) return missing;
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) items[i] = creator.fromBundle(bundles.get(i));
        return ImmutableList.copyOf(items);
    }
}
