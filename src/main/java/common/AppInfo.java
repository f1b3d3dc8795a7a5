/*
 * Forwards to util.AppInfo for the event-parameter builder of a context.
 */
package common;

import android.content.Context;

import event.EventParams;

public final class AppInfo {
    public static EventParams.Builder getInfo(Context context) {
        return util.AppInfo.getEventParams(context);
    }
}
