// Stand-in for Crashlytics' Logger (renamed by the shrinker).
package core;

import android.util.Log;

public final class CrashLogger {
    public static final CrashLogger DEFAULT = new CrashLogger();
    public void debug(String message) { if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", message); }
    public void warn(String message, Throwable t) { Log.w("FirebaseCrashlytics", message, t); }
}
