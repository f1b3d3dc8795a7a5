/*
 * Handles the Agree button. It stores isAgree as true in the default preferences, logs the click
 * under the EU or non-EU popup event, and closes the dialog. The activity keeps running.
 */
package privacy;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import analytics.Analytics;

public final class AgreeClickListener implements View.OnClickListener {
    public final boolean isEu;
    public final Activity activity;

    public AgreeClickListener(boolean isEu, Activity activity) {
        this.isEu = isEu;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isAgree", true).apply();
        Analytics.logEvent(activity, isEu ? "eu_privacy_pop" : "privacy_pop", "agree_click");
        PrivacyDialogHolder.close();
    }
}
