// Stand-in for Firebase's FirebaseCommonRegistrar.
package com.google.firebase;

import android.content.Context;

public final class FirebaseCommonRegistrar {
    /** The installer package name, or "" when unknown. */
    public static String installerPackageName(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
