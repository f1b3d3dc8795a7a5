/*
 * Wraps a NativeAdBannerBinding so that code working through NativeAdViewHolder can reach the
 * banner's ad container, title, body, call-to-action text and icon without knowing the binding
 * class. The constructor reads each view once into a public final field, and every getter returns
 * one of those fields unchanged. The four setup methods are empty, and getMediaView returns null,
 * so this holder supplies no store, advertiser, price, star rating or media view.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import databinding.NativeAdBannerBinding;
import nativeadview.NativeAdViewHolder;
import util.Checks;

public final class BannerNativeAdHolder implements NativeAdViewHolder {
    /**
     * adView and root are both NativeAdView instances, but they are read from different binding
     * fields, adView and rootView. getAdView and getRoot return each one separately.
     */
    public final NativeAdView adView;
    public final TextView bodyView;
    public final TextView ctaView;
    public final TextView titleView;
    public final ImageView iconView;
    public final NativeAdView root;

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

    // The banner layout has no media view.
    @Override
    public MediaView getMediaView() {
        // Code that gets views through NativeAdViewHolder must accept a null media view when this
        // holder is used.
        return null;
    }

    /**
     * Reads the root first, then the ad view, title, body, call-to-action and icon. Each one is
     * passed to Checks.checkNotNull, labelled with the name of its binding field, before the final
     * field is set.
     */
    public BannerNativeAdHolder(NativeAdBannerBinding nativeAdBannerBinding) {
        NativeAdView nativeAdView = nativeAdBannerBinding.rootView;
        Checks.checkNotNull(nativeAdView, "binding.root");
        this.root = nativeAdView;
        NativeAdView nativeAdView2 = nativeAdBannerBinding.adView;
        Checks.checkNotNull(nativeAdView2, "binding.adView");
        this.adView = nativeAdView2;
        TextView textView = nativeAdBannerBinding.titleTV;
        Checks.checkNotNull(textView, "binding.titleTV");
        this.titleView = textView;
        TextView textView2 = nativeAdBannerBinding.bodyTV;
        Checks.checkNotNull(textView2, "binding.bodyTV");
        this.bodyView = textView2;
        TextView textView3 = nativeAdBannerBinding.ctaTV;
        Checks.checkNotNull(textView3, "binding.ctaTV");
        this.ctaView = textView3;
        ImageView imageView = nativeAdBannerBinding.iconIV;
        Checks.checkNotNull(imageView, "binding.iconIV");
        this.iconView = imageView;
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
        return ctaView;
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
