/*
 * Delegates to other placements found by oid. fetch walks them in order, giving each step a fresh
 * AdLoader. A load error moves to the next member, and the first success is forwarded to the
 * caller's loader.
 */
package placement

import ad.manager.AdLoader
import android.app.Activity
import ads.AdPlacement
import ads.AdPlacements
import ads.callback.AdListener
import ads.model.LoadedAd

/** Placements tried in their configured order: a load moves to the next member when one fails, and show takes the first ad. */
class ChainPlacement(oid: String, @JvmField val oids: List<String>, isFullscreen: Boolean) : AdPlacement(oid, isFullscreen) {
    /**
     * Members are resolved on every call. Oids with no registered placement are dropped, so
     * indices count only the members found.
     */
    private fun members() = oids.mapNotNull { AdPlacements.find(it) }

    override fun placement() = this

    override fun isLoaded() = members().any { it.isLoaded() }

    override fun isLoading() = members().any { it.isLoading() }

    override fun fetch(activity: Activity, loader: AdLoader) = fetchFrom(0, activity, loader)

    private fun fetchFrom(index: Int, activity: Activity, loader: AdLoader) {
        // Example: with oids [a, b], a fails and then b fails, so index 2 finds nothing and the
        // caller gets the chain's no-fill error.
        val member = members().getOrNull(index) ?: return loader.emit { it.onAdLoadError(loader.oid, "chain $oid: no fill") }
        // The start event goes out once, for the first member only.
        if (index == 0) loader.emit { it.onAdLoadStarted(loader.oid) }
        // The step loader carries the member's oid. Its listener translates events back to the
        // chain's loader.
        val step = AdLoader(member.oid)
        step.addListener(object : AdListener {
            override fun onAdLoadError(oid: String, errorMsg: String) = fetchFrom(index + 1, activity, loader)
            override fun onAdLoaded(oid: String) = loader.emit { it.onAdLoaded(loader.oid) }
            override fun onAdLoadStarted(oid: String) {}
            override fun onAdShowed(oid: String) {}
            override fun onAdFailedToShow(oid: String, errorMsg: String) {}
            override fun onRewardEarned(oid: String) {}
            override fun onAdClosed(oid: String) {}
        })
        member.fetch(activity, step)
    }

    /**
     * Takes from the first member that has an ad ready.
     */
    override fun take(): LoadedAd? = members().firstOrNull { it.isLoaded() }?.take()
}
