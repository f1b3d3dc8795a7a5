/*
 * Reacts to any received broadcast, ignoring the intent, by marking the navigation activity's
 * state as changed and then refreshing it.
 */
package app.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;

public final class StateChangeReceiver extends BroadcastReceiver {
    public final NavigationActivityNew activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        NavigationActivityNew activity = this.activity;
        // The flag is set before refreshState, so it is already true when refreshState runs.
        activity.stateChanged = true;
        activity.refreshState();
    }

    public StateChangeReceiver(NavigationActivityNew activity) {
        super();
        this.activity = activity;
    }
}
