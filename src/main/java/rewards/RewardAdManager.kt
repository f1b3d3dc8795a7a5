package rewards

import ad.manager.AdLoader
import android.app.Activity

/** The rewarded ad that unlocks the extra keyboards. */
object RewardAdManager : AdLoader("reward") {
    fun isReady() = isLoaded()

    fun showAd(activity: Activity) = show(activity)
}
