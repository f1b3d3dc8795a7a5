// Stand-in for ExoPlayer's Log (renamed by the shrinker).
package playerutil;

import android.util.Log;

public final class PlayerLog {
    public static void error(String tag, String message, Throwable t) { Log.e(tag, message, t); }
}
