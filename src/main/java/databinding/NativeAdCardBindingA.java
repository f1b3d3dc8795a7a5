/*
 * Card binding A over native_ad_card: inflate goes through the shared inflateCard, and bind wraps
 * a view that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class NativeAdCardBindingA extends NativeAdCardBinding {
    private NativeAdCardBindingA(CardView rootView) {
        super(rootView);
    }

    public static NativeAdCardBindingA inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NativeAdCardBindingA(inflateCard(inflater, parent, attachToParent));
    }

    public static NativeAdCardBindingA bind(View view) {
        // The cast throws ClassCastException unless the view is a CardView.
        return new NativeAdCardBindingA((CardView) view);
    }
}
