/*
 * getEventParams and createParams both go through fill, which writes the same package and version
 * parameters into whichever builder it gets.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

import event.EventParams;

/** Builds an event's common parameters: the app's package and version. */
public final class AppInfo {
    public static EventParams.Builder getEventParams(Context context) {
        return fill(context, new EventParams.Builder());
    }

    public static stats.EventParams.Builder createParams(Context context) {
        return fill(context, new stats.EventParams.Builder());
    }

    /**
     * Returns the builder it was given, typed as the caller's subclass, so a stats builder stays a
     * stats builder.
     */
    public static <T extends EventParams.Builder> T fill(Context context, T builder) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        // String.valueOf turns a null versionName into the text null.
        builder.put("package", context.getPackageName()).put("version", String.valueOf(version));
        return builder;
    }
}
