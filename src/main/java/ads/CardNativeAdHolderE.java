/*
 * Bridges a NativeAdCardBindingE card layout to NativeAdViewHolder so ad code can look up the
 * container, media view, title, description, call-to-action button and icon through one interface.
 * Views are taken from the binding once, in the constructor, and kept in public final fields that
 * the getters return as they are. The store, advertiser, price and star rating setup methods are
 * empty for this layout.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import databinding.NativeAdCardBindingE;
import nativeadview.NativeAdViewHolder;
import util.Checks;

public final class CardNativeAdHolderE implements NativeAdViewHolder {
    /**
     * root is the CardView around the ad, and adView is the NativeAdView held by the binding as
     * container. getRoot and getAdView return these two different views.
     */
    public final NativeAdView adView;
    public final AppCompatTextView bodyView;
    public final AppCompatButton ctaButton;
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final MediaView mediaView;
    public final CardView root;

    @Override
    public void setupStoreView() {
    }

    @Override
    public void setupAdvertiserView() {
    }

    @Override
    public void setupPriceView() {
    }

    @Override
    public void setupStarRatingView() {
    }

    @Override
    public MediaView getMediaView() {
        return this.mediaView;
    }

    /**
     * Assigns the fields in the order root, adView, mediaView, titleView, bodyView, ctaButton,
     * iconView. Each binding value is given to Checks.checkNotNull with its binding field name
     * before assignment.
     */
    public CardNativeAdHolderE(NativeAdCardBindingE nativeAdCardBinding) {
        CardView cardView = nativeAdCardBinding.rootView;
        Checks.checkNotNull(cardView, "binding.root");
        this.root = cardView;
        NativeAdView nativeAdView = nativeAdCardBinding.container;
        Checks.checkNotNull(nativeAdView, "binding.container");
        this.adView = nativeAdView;
        MediaView mediaView = nativeAdCardBinding.mediaView;
        Checks.checkNotNull(mediaView, "binding.mediaView");
        this.mediaView = mediaView;
        AppCompatTextView appCompatTextView = nativeAdCardBinding.adTitle;
        Checks.checkNotNull(appCompatTextView, "binding.adTitle");
        this.titleView = appCompatTextView;
        AppCompatTextView appCompatTextView2 = nativeAdCardBinding.adDesc;
        Checks.checkNotNull(appCompatTextView2, "binding.adDesc");
        this.bodyView = appCompatTextView2;
        AppCompatButton appCompatButton = nativeAdCardBinding.adButton;
        Checks.checkNotNull(appCompatButton, "binding.adButton");
        this.ctaButton = appCompatButton;
        AppCompatImageView appCompatImageView = nativeAdCardBinding.adIcon;
        Checks.checkNotNull(appCompatImageView, "binding.adIcon");
        this.iconView = appCompatImageView;
    }

    @Override
    public NativeAdView getAdView() {
        return adView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public TextView getCallToActionView() {
        // AppCompatButton inherits from TextView by way of Button, so the button can be returned
        // for the call-to-action TextView.
        return ctaButton;
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public TextView getBodyView() {
        return bodyView;
    }
}
