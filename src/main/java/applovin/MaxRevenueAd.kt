/*
 * Wraps a MAX interstitial. load registers revenue and lifecycle listeners, then requests the ad
 * and reports the result through its callback. show stores the callback that callback(loader)
 * returns and displays the ad. Display, hide and display-failure events go to that stored
 * callback.
 */
package applovin

import ad.manager.AdLoader
import android.app.Activity
import android.view.ViewGroup
import app.callbacks.PaidEventCallback
import ads.callback.FullScreenAdCallback
import ads.model.LoadedAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.kk.adpack.config.AdUnit
import maxads.MaxAdHolder

/** A MAX interstitial, its revenue going to RevenueHooks. */
class MaxRevenueAd(oid: String, adUnit: AdUnit, activity: Activity) : MaxAdHolder(oid, adUnit) {
    private val ad = MaxInterstitialAd(adUnit.value, activity)
    /**
     * Null until show runs, so display events before then are dropped by the safe calls.
     */
    private var showing: FullScreenAdCallback? = null

    fun load(callback: (LoadedAd?, String?) -> Unit) {
        // Both listeners are set before loadAd, so the load result reaches callback; calling load
        // again replaces them.
        ad.setRevenueListener(PaidEventCallback(this, 0))
        ad.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) = callback(this@MaxRevenueAd, null)
            // A failed load reports null with the error message, and a successful load reports
            // this holder with null.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) = callback(null, error.message)
            override fun onAdDisplayed(maxAd: MaxAd) { showing?.onAdShowed() }
            override fun onAdHidden(maxAd: MaxAd) { showing?.onAdClosed() }
            override fun onAdClicked(maxAd: MaxAd) {}
            override fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError) { showing?.onAdFailedToShow(error.message) }
        })
        ad.loadAd()
    }

    override fun show(activity: Activity, container: ViewGroup?, loader: AdLoader) {
        // Stored before showAd so onAdDisplayed can reach it.
        showing = callback(loader)
        ad.showAd()
    }

    override fun destroy() = ad.destroy()
}
