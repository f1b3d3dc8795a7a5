/*
 * The name "max" is what MediationRegistry matches against a unit's source. load only chooses an
 * ad class and hands it the callback.
 */
package maxads

import adformat.PixelFormatOwner
import android.app.Activity
import ads.model.LoadedAd
import applovin.MaxRevenueAd
import com.kk.adpack.config.AdUnit
import maxloader.MaxLoadedAd
import mediation.MediationSource

/** AppLovin MAX: full-screen formats as interstitials, the others as native ads. */
object MaxSource : MediationSource {
    override val name = "max"

    override fun load(activity: Activity, oid: String, unit: AdUnit, callback: (LoadedAd?, String?) -> Unit) {
        // Formats in PixelFormatOwner's fullscreen group load as MaxRevenueAd, and any other
        // format loads as MaxLoadedAd.
        if (unit.format in PixelFormatOwner.formatGroups.fullscreen) {
            MaxRevenueAd(oid, unit, activity).load(callback)
        } else {
            MaxLoadedAd(oid, unit, activity).load(callback)
        }
    }
}
