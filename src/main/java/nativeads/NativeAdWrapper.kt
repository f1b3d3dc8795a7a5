/*
 * Wraps a Google native ad as a LoadedAd. bind fills any NativeAdViewHolder and registers its
 * views with the holder's NativeAdView. show picks a banner or card holder by unit format, binds
 * it, places it in the container and reports to the AdLoader. destroy releases the wrapped ad.
 */
package nativeads

import ad.manager.AdLoader
import adformat.PixelFormatOwner
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.TaggedResultCallback
import ads.BannerNativeAdHolder
import ads.CardNativeAdHolderA
import ads.model.LoadedAd
import com.google.android.gms.ads.nativead.NativeAd
import com.kk.adpack.config.AdUnit
import databinding.NativeAdBannerBinding
import databinding.NativeAdCardBindingA
import nativeadview.NativeAdViewHolder

class NativeAdWrapper(oid: String, adUnit: AdUnit, @JvmField val ad: NativeAd) : LoadedAd(oid, adUnit), LoadedNativeAd {
    init {
        // The paid-event listener is attached at construction, before any bind or show.
        ad.setOnPaidEventListener(TaggedResultCallback(this, 0))
    }

    override fun bind(holder: NativeAdViewHolder) {
        val view = holder.adView
        holder.titleView.text = ad.headline
        // Each asset view first gets its text and is then registered with the NativeAdView, so the
        // SDK treats it as that asset.
        view.setHeadlineView(holder.titleView)
        holder.bodyView.text = ad.body
        view.setBodyView(holder.bodyView)
        holder.callToActionView.text = ad.callToAction
        view.setCallToActionView(holder.callToActionView)
        val icon = ad.icon?.drawable
        holder.iconView.setImageDrawable(icon)
        // An ad without an icon drawable hides the icon view. For example, a null ad.icon gives
        // GONE.
        holder.iconView.visibility = if (icon == null) View.GONE else View.VISIBLE
        view.setIconView(holder.iconView)
        // A holder whose mediaView is null skips media registration.
        holder.mediaView?.let { view.setMediaView(it) }
        holder.setupStoreView()
        holder.setupAdvertiserView()
        holder.setupPriceView()
        holder.setupStarRatingView()
        // setNativeAd comes last, after every asset view is registered.
        view.setNativeAd(ad)
    }

    /** Shows the ad in container: a banner unit as the banner holder, any other as card A. */
    override fun show(activity: Activity, container: ViewGroup?, loader: AdLoader) {
        // A null container ends show with an onAdFailedToShow of "no container".
        container ?: return loader.emit { it.onAdFailedToShow(loader.oid, "no container") }
        val inflater = LayoutInflater.from(activity)
        val holder = if (adUnit.format == PixelFormatOwner.BANNER) {
            BannerNativeAdHolder(NativeAdBannerBinding.inflate(inflater, container, false))
        } else {
            CardNativeAdHolderA(NativeAdCardBindingA.inflate(inflater, container, false))
        }
        // The holder is bound before it enters the container. removeAllViews then drops any
        // earlier ad's view.
        bind(holder)
        container.removeAllViews()
        container.addView(holder.root)
        loader.emit { it.onAdShowed(loader.oid) }
    }

    override fun destroy() = ad.destroy()
}
