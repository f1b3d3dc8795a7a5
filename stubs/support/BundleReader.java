// Stand-in for ExoPlayer's BundleUtil (renamed by the shrinker).
package support;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleReader {
    public static IBinder getBinder(Bundle bundle, String key) { return bundle.getBinder(key); }
}
