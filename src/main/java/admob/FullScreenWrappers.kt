/*
 * Wraps the three full-screen Google Mobile Ads kinds as LoadedAd so AdLoader.show can play them.
 * Each show builds one callback from the loader, whose events reach that loader's listeners
 * through emit, and turns it into the SDK's content callback before showing. The two rewarded
 * kinds also pass the callback, inside TargetCallbacks, as the second argument to show.
 */
package admob

import ad.manager.AdLoader
import android.app.Activity
import android.view.ViewGroup
import androidx.camera.core.internal.TargetCallbacks
import app.callbacks.PaidEventCallback
import app.callbacks.TaggedCallback
import ads.callback.FullScreenAdCallback
import ads.model.LoadedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.kk.adpack.config.AdUnit

/**
 * Maps the SDK's three content events one to one onto FullScreenAdCallback, and the failure
 * reports the AdError's message.
 */
private fun FullScreenAdCallback.content() = object : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() = onAdShowed()
    override fun onAdDismissedFullScreenContent() = onAdClosed()
    override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdFailedToShow(error.message)
}

class RewardedAdWrapper(oid: String, adUnit: AdUnit, @JvmField val ad: RewardedAd) : LoadedAd(oid, adUnit) {
    init {
        // Set at construction, so the listener is in place before the ad is first shown.
        ad.setOnPaidEventListener(PaidEventCallback(this, 0))
    }

    override fun show(activity: Activity, container: ViewGroup?, loader: AdLoader) {
        val callback = callback(loader)
        // The content callback is set before show so that the showing and closing events are
        // heard.
        ad.setFullScreenContentCallback(callback.content())
        ad.show(activity, TargetCallbacks(callback))
    }
}

class RewardedInterstitialAdWrapper(oid: String, adUnit: AdUnit, @JvmField val ad: RewardedInterstitialAd) : LoadedAd(oid, adUnit) {
    init {
        ad.setOnPaidEventListener(TaggedCallback(this, 0))
    }

    override fun show(activity: Activity, container: ViewGroup?, loader: AdLoader) {
        val callback = callback(loader)
        ad.setFullScreenContentCallback(callback.content())
        ad.show(activity, TargetCallbacks(callback))
    }
}

class InterstitialAdWrapper(oid: String, adUnit: AdUnit, @JvmField val ad: InterstitialAd) : LoadedAd(oid, adUnit) {
    override fun show(activity: Activity, container: ViewGroup?, loader: AdLoader) {
        // InterstitialAd.show takes no second argument, so only the content callback reports.
        ad.setFullScreenContentCallback(callback(loader).content())
        ad.show(activity)
    }
}
