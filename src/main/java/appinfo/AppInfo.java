/*
 * Returns a new TrackSpec builder after passing it through util.AppInfo.fill with context.
 */
package appinfo;

import android.content.Context;

import tracking.TrackSpec;

public final class AppInfo {
    public static TrackSpec.Builder newTrackBuilder(Context context) {
        return util.AppInfo.fill(context, new TrackSpec.Builder());
    }
}
