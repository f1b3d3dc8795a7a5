package ads

import ad.manager.AdLoader
import android.app.Activity
import ads.model.LoadedAd

/**
 * A placement by oid. This base stands for the configured placement of the same oid; the
 * configured kinds (position, shared, chain) override what they hold themselves.
 */
open class AdPlacement(oid: String, @JvmField val isFullscreen: Boolean = false) : AdLoader(oid) {
    /** Starts loading unless enough ads are loaded or loading; loader hears the outcome. */
    open fun fetch(activity: Activity, loader: AdLoader) {
        placement()?.fetch(activity, loader)
    }

    override fun isLoading(): Boolean = placement()?.isLoading() == true

    /** Hands out the next loaded ad, which leaves the placement. */
    open fun take(): LoadedAd? = placement()?.take()

    open fun clear() {}
}
