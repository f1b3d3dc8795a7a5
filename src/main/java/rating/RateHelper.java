/*
 * Shows a rate-us dialog whose positive button opens the store listing for this app's own package.
 * isRateEnabled reads one boolean from the app's default preferences file. The caller's dismiss
 * listener is attached to the dialog, so it runs however the dialog closes.
 */
package rating;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.mexican.flower.style.R;

/** The rate-us prompt and the preferences that count toward it. */
public final class RateHelper {
    /**
     * An absent key reads as not rated, so rating stays enabled.
     */
    public static final String KEY_RATED = "com.kikatech.theme.shared.preference.key.RATE";
    public final SharedPreferences prefs;

    public RateHelper(Context context) {
        // packageName + "_preferences" is the file that PreferenceManager's default preferences
        // use, so AppTracker reads and writes this same data.
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Enabled until the rate dialog has been shown once. */
    public boolean isRateEnabled() {
        return !prefs.getBoolean(KEY_RATED, false);
    }

    public void showRateDialog(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        // Later passes no click listener and only dismisses. Rate now, Later and a cancel all
        // close the dialog, so onDismiss then runs in each case.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.rate_later, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
