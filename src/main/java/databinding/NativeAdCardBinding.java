/*
 * Base of the six card bindings. It finds the card's NativeAdView container, media view, title,
 * description, button and icon once by id. inflateCard builds a CardView from native_ad_card and
 * adds it to the parent if asked. The subclasses only choose between inflating a new card and
 * wrapping an existing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.mexican.flower.style.R;

/** The views of layout native_ad_card, which the card bindings A to F share. */
public abstract class NativeAdCardBinding implements ViewBinding {
    public final CardView rootView;
    public final NativeAdView container;
    public final MediaView mediaView;
    public final AppCompatTextView adTitle;
    public final AppCompatTextView adDesc;
    public final AppCompatButton adButton;
    public final AppCompatImageView adIcon;

    /**
     * Package-private, so only the card bindings in this package can construct one.
     */
    NativeAdCardBinding(CardView rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.container);
        mediaView = rootView.findViewById(R.id.mediaView);
        adTitle = rootView.findViewById(R.id.adTitle);
        adDesc = rootView.findViewById(R.id.adDesc);
        adButton = rootView.findViewById(R.id.adButton);
        adIcon = rootView.findViewById(R.id.adIcon);
    }

    static CardView inflateCard(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the inflater returns the CardView, not the parent; it is
        // then added by hand when asked.
        CardView root = (CardView) inflater.inflate(R.layout.native_ad_card, parent, false);
        if (attachToParent) parent.addView(root);
        return root;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
