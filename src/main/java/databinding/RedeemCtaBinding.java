/*
 * Inflates layout redeem_cta and keeps its top bar, spacer, call-to-action container and exit
 * label, each found by id under the LinearLayout content view that getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class RedeemCtaBinding implements ViewBinding {
    public final LinearLayout content;
    public final View topBar;
    public final View spacer;
    public final LinearLayout ctaContainer;
    public final TextView exitTV;

    private RedeemCtaBinding(LinearLayout content) {
        this.content = content;
        topBar = content.findViewById(R.id.topBar);
        spacer = content.findViewById(R.id.spacer);
        ctaContainer = content.findViewById(R.id.ctaContainer);
        exitTV = content.findViewById(R.id.exitTV);
    }

    public static RedeemCtaBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Attach is false, so the caller adds content to a container itself; the parent only
        // supplies layout params. The cast needs redeem_cta's top element to be a LinearLayout.
        return new RedeemCtaBinding((LinearLayout) inflater.inflate(R.layout.redeem_cta, parent, false));
    }

    @Override
    public View getRoot() {
        return content;
    }
}
