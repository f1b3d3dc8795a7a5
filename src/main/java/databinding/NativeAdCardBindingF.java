/*
 * Card binding F over native_ad_card: inflate goes through inflateCard, and bind wraps an existing
 * card view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class NativeAdCardBindingF extends NativeAdCardBinding {
    private NativeAdCardBindingF(CardView rootView) {
        super(rootView);
    }

    public static NativeAdCardBindingF inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NativeAdCardBindingF(inflateCard(inflater, parent, attachToParent));
    }

    public static NativeAdCardBindingF bind(View view) {
        // The cast throws ClassCastException unless the view passed in is a CardView.
        return new NativeAdCardBindingF((CardView) view);
    }
}
