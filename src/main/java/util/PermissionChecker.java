/*
 * Runtime permission checks against one activity.
 */
package util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    public static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Denied, and the system would no longer explain why it is needed. */
    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        // The rationale flag is also false before the first request, so a permission never asked
        // for also reads as permanently denied.
        return !isGranted(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
