package trace;

import android.content.Context;
import android.os.Build;

/** The User-Agent the app sends: its package, then the device. */
public final class UserAgents {
    public static String get(Context context) {
        return context.getPackageName() + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
