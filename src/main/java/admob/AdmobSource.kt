/*
 * Loads one Google Mobile Ads unit, choosing the SDK loader and wrapper by the unit's format. On
 * success, callback gets the wrapped LoadedAd and a null error; on failure, it gets a null ad and
 * the error's message.
 */
package admob

import adformat.PixelFormatOwner
import android.app.Activity
import ads.model.LoadedAd
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.kk.adpack.config.AdUnit
import mediation.MediationSource
import nativeads.NativeAdWrapper

/** Google Mobile Ads: loads a unit by its format and wraps what it gets. */
object AdmobSource : MediationSource {
    override val name = "admob"

    override fun load(activity: Activity, oid: String, unit: AdUnit, callback: (LoadedAd?, String?) -> Unit) {
        // A generic local helper makes the SDK's AdLoadCallback for ad type T, and wrap turns the
        // SDK ad into a LoadedAd, so every branch shares one reporting path.
        fun <T> loaded(wrap: (T) -> LoadedAd) = object : AdLoadCallback<T>() {
            override fun onAdLoaded(ad: T) = callback(wrap(ad), null)
            override fun onAdFailedToLoad(error: LoadAdError) = callback(null, error.message)
        }
        when (unit.format) {
            PixelFormatOwner.REWARDED -> RewardedAd.load(activity, unit.value, loaded { ad: RewardedAd -> RewardedAdWrapper(oid, unit, ad) })
            PixelFormatOwner.REWARDED_INTERSTITIAL ->
                RewardedInterstitialAd.load(activity, unit.value, loaded { ad: RewardedInterstitialAd -> RewardedInterstitialAdWrapper(oid, unit, ad) })
            PixelFormatOwner.INTERSTITIAL -> InterstitialAd.load(activity, unit.value, loaded { ad: InterstitialAd -> InterstitialAdWrapper(oid, unit, ad) })
            else -> NativeAd.load(activity, unit.value, loaded { ad: NativeAd -> NativeAdWrapper(oid, unit, ad) })
        }
    }
}
