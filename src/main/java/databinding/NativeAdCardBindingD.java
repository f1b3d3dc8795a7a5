/*
 * Card binding D over native_ad_card: inflate delegates to the shared inflateCard, and bind adopts
 * a view inflated earlier.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class NativeAdCardBindingD extends NativeAdCardBinding {
    private NativeAdCardBindingD(CardView rootView) {
        super(rootView);
    }

    public static NativeAdCardBindingD inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NativeAdCardBindingD(inflateCard(inflater, parent, attachToParent));
    }

    public static NativeAdCardBindingD bind(View view) {
        // The cast throws ClassCastException unless the given view is a CardView.
        return new NativeAdCardBindingD((CardView) view);
    }
}
