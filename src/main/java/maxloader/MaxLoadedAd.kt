/*
 * load attaches listeners to a MaxNativeAdLoader and keeps the MaxAd it returns. bind copies that
 * ad's texts into a native ad holder. show inflates a MAX layout into the container and reports
 * the outcome through the AdLoader. bind and show both depend on a successful load: before one,
 * bind returns at once and show reports a failure.
 */
package maxloader

import ad.manager.AdLoader
import adformat.PixelFormatOwner
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.TaggedResultCallback
import ads.NativeBannerLayoutProvider
import ads.NativeLayoutProvider
import ads.model.LoadedAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ikeyboard.theme.mexican.flower.style.R
import com.kk.adpack.config.AdUnit
import maxads.MaxAdHolder
import nativeadlayout.NativeAdLayout
import nativeads.LoadedNativeAd
import nativeadview.NativeAdViewHolder

/** A MAX native ad, its revenue going to RevenueHooks. */
class MaxLoadedAd(oid: String, adUnit: AdUnit, context: Context) : MaxAdHolder(oid, adUnit), LoadedNativeAd {
    /**
     * The unit's value is passed as the MAX ad unit id.
     */
    private val adLoader = MaxNativeAdLoader(adUnit.value, context)
    private var ad: MaxAd? = null

    fun load(callback: (LoadedAd?, String?) -> Unit) {
        // Both listeners are attached before loadAd is called, so they receive the events of this
        // load.
        adLoader.setRevenueListener(TaggedResultCallback(this, 0))
        adLoader.setNativeAdListener(object : MaxNativeAdListener() {
            // The MaxNativeAdView argument is ignored. Only the MaxAd is kept, for bind and show.
            override fun onNativeAdLoaded(view: MaxNativeAdView?, maxAd: MaxAd) {
                ad = maxAd
                callback(this@MaxLoadedAd, null)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) = callback(null, error.message)
        })
        adLoader.loadAd()
    }

    override fun bind(holder: NativeAdViewHolder) {
        // With no loaded ad, bind leaves the holder untouched.
        val native = ad?.nativeAd ?: return
        holder.titleView.text = native.title
        holder.bodyView.text = native.body
        holder.callToActionView.text = native.callToAction
        // No icon is taken from the MAX ad, so the icon view is hidden on every bind.
        holder.iconView.visibility = View.GONE
    }

    /** Renders into the MAX layout of its format, the banner one for banner units. */
    override fun show(activity: Activity, container: ViewGroup?, loader: AdLoader) {
        val native = ad?.nativeAd
        // A null container and an ad not yet loaded both report "no container" as the show
        // failure.
        if (container == null || native == null) return loader.emit { it.onAdFailedToShow(loader.oid, "no container") }
        val layout: NativeAdLayout = if (adUnit.format == PixelFormatOwner.BANNER) NativeBannerLayoutProvider() else NativeLayoutProvider()
        // The view is inflated without attaching it. The container is then emptied before the view
        // is added, so it holds only this ad.
        val view = LayoutInflater.from(activity).inflate(layout.layoutId, container, false)
        // Each lookup is null-safe, so a layout that lacks one of these ids just skips that text.
        view.findViewById<TextView>(R.id.adTitle)?.text = native.title
        view.findViewById<TextView>(R.id.adDesc)?.text = native.body
        view.findViewById<TextView>(R.id.adButton)?.text = native.callToAction
        container.removeAllViews()
        container.addView(view)
        loader.emit { it.onAdShowed(loader.oid) }
    }
}
