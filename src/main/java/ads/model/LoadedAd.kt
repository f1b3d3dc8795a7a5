package ads.model

import ad.manager.AdLoader
import android.app.Activity
import android.view.ViewGroup
import ads.callback.FullScreenAdCallback
import com.kk.adpack.config.AdUnit

/** An ad one unit has loaded for a placement, ready to show once. */
abstract class LoadedAd(@JvmField val oid: String, @JvmField val adUnit: AdUnit) {
    /** Shows the ad full screen, or in container for native formats, reporting to loader's listeners. */
    abstract fun show(activity: Activity, container: ViewGroup?, loader: AdLoader)

    open fun destroy() {}

    /** Passes one showing's events on to the listeners of loader. */
    protected fun callback(loader: AdLoader) = object : FullScreenAdCallback {
        override fun onAdShowed() = loader.emit { it.onAdShowed(loader.oid) }
        override fun onRewardEarned() = loader.emit { it.onRewardEarned(loader.oid) }
        override fun onAdClosed() = loader.emit { it.onAdClosed(loader.oid) }
        override fun onAdFailedToShow(errorMsg: String) = loader.emit { it.onAdFailedToShow(loader.oid, errorMsg) }
    }
}
