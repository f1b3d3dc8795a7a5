/*
 * Card binding B over native_ad_card: inflate builds a card through the shared inflateCard, and
 * bind wraps one that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class NativeAdCardBindingB extends NativeAdCardBinding {
    private NativeAdCardBindingB(CardView rootView) {
        super(rootView);
    }

    public static NativeAdCardBindingB inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NativeAdCardBindingB(inflateCard(inflater, parent, attachToParent));
    }

    public static NativeAdCardBindingB bind(View view) {
        // The view must be a CardView, or the cast throws ClassCastException.
        return new NativeAdCardBindingB((CardView) view);
    }
}
