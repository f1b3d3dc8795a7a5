/*
 * Card binding C over native_ad_card: a new card comes from inflateCard, and an existing one is
 * wrapped by bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class NativeAdCardBindingC extends NativeAdCardBinding {
    private NativeAdCardBindingC(CardView rootView) {
        super(rootView);
    }

    public static NativeAdCardBindingC inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NativeAdCardBindingC(inflateCard(inflater, parent, attachToParent));
    }

    public static NativeAdCardBindingC bind(View view) {
        // Any view other than a CardView makes this cast throw ClassCastException.
        return new NativeAdCardBindingC((CardView) view);
    }
}
