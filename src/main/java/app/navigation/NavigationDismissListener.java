/*
 * Forwards a dialog's dismissal to the navigation activity's onDialogDismissed. The
 * DialogInterface argument is not used, so any dialog this listener is attached to triggers the
 * same call.
 */
package app.navigation;

import android.content.DialogInterface;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;

public final class NavigationDismissListener implements DialogInterface.OnDismissListener {
    public final NavigationActivityNew activity;

    public NavigationDismissListener(NavigationActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NavigationActivityNew activity = this.activity;
        int i = NavigationActivityNew.TAB_STATE;
        activity.onDialogDismissed();
    }
}
