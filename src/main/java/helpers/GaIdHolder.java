package helpers;

import android.content.Context;

public final class GaIdHolder {
    /** The least height by which the visible window must shrink to count as a shown keyboard: a quarter of the screen. */
    public static int get(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels / 4;
    }
}
