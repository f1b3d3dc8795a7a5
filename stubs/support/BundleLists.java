// Stand-in for ExoPlayer's BundleableUtil.fromBundleList (renamed by the shrinker).
package support;

import android.os.Bundle;
import com.google.common.collect.c0_2;
import com.google.common.collect.o_2;
import java.util.List;
import player.Restorable;

public final class BundleLists {
    public static o_2 fromBundleList(Restorable.Creator creator, List<Bundle> bundles, o_2 missing) {
        if (bundles == null) return missing;
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) items[i] = creator.fromBundle(bundles.get(i));
        return new c0_2(items);
    }
}
