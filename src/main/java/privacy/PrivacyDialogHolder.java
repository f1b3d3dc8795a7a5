package privacy;

import android.app.Dialog;

/** The privacy dialog that is showing, if any, and the EU country codes that get the consent-only variant. */
public final class PrivacyDialogHolder {
    public static Dialog dialog;
    public static final String[] logTags = {"AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU",
            "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"};

    static void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
