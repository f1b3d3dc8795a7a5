/*
 * Clicking the span starts WebViewActivity, with the policy address as its url extra.
 */
package privacy;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bralerix.ui.WebViewActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

/** The policy link: opens the policy page, whose address is the privacy_policy_url setting. */
public final class PrivacyClickableSpan extends ClickableSpan {
    /**
     * This context both reads the address and starts the activity.
     */
    public final Context context;

    public PrivacyClickableSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The address is read from resources each time the span is clicked.
        intent.putExtra("url", context.getString(R.string.privacy_policy_url));
        context.startActivity(intent);
    }
}
