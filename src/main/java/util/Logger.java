/*
 * Error-logs a throwable with its stack trace, null messages included.
 */
package util;

import android.util.Log;

public final class Logger {
    public static void logError(Throwable e) {
        Log.e("Logger", String.valueOf(e.getMessage()), e);
    }
}
