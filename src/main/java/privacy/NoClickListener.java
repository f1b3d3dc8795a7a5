package privacy;

import android.app.Activity;
import android.view.View;

import analytics.Analytics;

/** Decline, shown only outside the EU: no consent is stored and the app closes. */
public final class NoClickListener implements View.OnClickListener {
    public final Activity activity;

    public NoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent(activity, "privacy_pop", "no_click");
        PrivacyDialogHolder.close();
        activity.finish();
    }
}
