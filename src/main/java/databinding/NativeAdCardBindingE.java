/*
 * Card binding E over native_ad_card: inflateCard builds new cards for it, and bind wraps one that
 * is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class NativeAdCardBindingE extends NativeAdCardBinding {
    private NativeAdCardBindingE(CardView rootView) {
        super(rootView);
    }

    public static NativeAdCardBindingE inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NativeAdCardBindingE(inflateCard(inflater, parent, attachToParent));
    }

    public static NativeAdCardBindingE bind(View view) {
        // Needs a CardView; any other view type makes the cast throw.
        return new NativeAdCardBindingE((CardView) view);
    }
}
