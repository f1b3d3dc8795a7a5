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

import databinding.NativeAdCardBindingB;
import nativeadview.NativeAdViewHolder;
import util.Checks;

/**
 * Exposes the views of a card-style native ad layout through NativeAdViewHolder. Every view is
 * taken from the binding once, in the constructor, and never changes afterwards.
 */
public final class CardNativeAdHolderB implements NativeAdViewHolder {
    public final NativeAdView adView;
    public final AppCompatTextView bodyView;
    public final AppCompatButton ctaButton;
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final MediaView mediaView;
    public final CardView root;

    /**
     * This card holds no store, advertiser, price or star-rating view, so these four setup hooks
     * do nothing.
     */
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
     * Each binding field goes to Checks.checkNotNull, labelled with its binding name, before it is
     * stored.
     */
    public CardNativeAdHolderB(NativeAdCardBindingB binding) {
        CardView root = binding.rootView;
        Checks.checkNotNull(root, "binding.root");
        this.root = root;
        NativeAdView adView = binding.container;
        Checks.checkNotNull(adView, "binding.container");
        this.adView = adView;
        MediaView mediaView = binding.mediaView;
        Checks.checkNotNull(mediaView, "binding.mediaView");
        this.mediaView = mediaView;
        AppCompatTextView titleView = binding.adTitle;
        Checks.checkNotNull(titleView, "binding.adTitle");
        this.titleView = titleView;
        AppCompatTextView bodyView = binding.adDesc;
        Checks.checkNotNull(bodyView, "binding.adDesc");
        this.bodyView = bodyView;
        AppCompatButton ctaButton = binding.adButton;
        Checks.checkNotNull(ctaButton, "binding.adButton");
        this.ctaButton = ctaButton;
        AppCompatImageView iconView = binding.adIcon;
        Checks.checkNotNull(iconView, "binding.adIcon");
        this.iconView = iconView;
    }

    @Override
    public NativeAdView getAdView() {
        return adView;
    }

    /**
     * This is the outer CardView, a different view from the NativeAdView in adView.
     */
    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * The call-to-action is a button, returned as its TextView superclass.
     */
    @Override
    public TextView getCallToActionView() {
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
