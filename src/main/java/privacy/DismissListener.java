/*
 * Clears the held dialog on dismissal, so close does nothing afterwards.
 */
package privacy;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        PrivacyDialogHolder.dialog = null;
    }
}
