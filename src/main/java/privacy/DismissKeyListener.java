/*
 * Key handler for the privacy dialog that reacts to the back key alone.
 */
package privacy;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import analytics.Analytics;

/** Back on the dialog closes it and the app without consent. */
public final class DismissKeyListener implements DialogInterface.OnKeyListener {
    public final boolean isEu;
    public final Activity activity;

    public DismissKeyListener(boolean isEu, Activity activity) {
        this.isEu = isEu;
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves every other key to the dialog's own handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        // Both the down and the up of back are consumed, but only the up acts, so one press logs
        // and finishes once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            Analytics.logEvent(activity, isEu ? "eu_privacy_pop" : "privacy_pop", "back_click");
            dialog.dismiss();
            activity.finish();
        }
        return true;
    }
}
