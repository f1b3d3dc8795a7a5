/*
 * Sets the activity window's status bar to one ARGB colour int.
 */
package util;

import android.app.Activity;

public final class StatusBarColorSetter {
    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
