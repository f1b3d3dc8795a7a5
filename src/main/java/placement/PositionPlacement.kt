/*
 * Keeps a queue of loaded ads for one position, along with the loaders waiting on it. fetch
 * remembers the activity, answers at once when an ad is queued or otherwise parks the loader, and
 * then starts loads. Each load runs the strategy over the unit groups through MediationRegistry.
 * Its result either queues the ad and tells every waiting loader, or reports an error once nothing
 * is queued or running.
 */
package placement

import ad.manager.AdLoader
import android.app.Activity
import ads.AdPlacement
import ads.callback.AdEventListener.AdEventLogger
import ads.model.LoadedAd
import com.kk.adpack.config.AdUnit
import java.lang.ref.WeakReference
import mediation.MediationRegistry
import strategy.LoadStrategy

/** A configured position: keeps up to count loaded ads from its unit groups, loaded by its strategy. */
class PositionPlacement(
    oid: String,
    @JvmField val units: List<List<AdUnit>>,
    @JvmField val refill: Boolean,
    @JvmField val count: Int,
    @JvmField val loadStrategy: LoadStrategy,
    isFullscreen: Boolean,
    @JvmField val scatterLoading: Boolean
) : AdPlacement(oid, isFullscreen) {
    private val ads = ArrayDeque<LoadedAd>()
    /**
     * Loaders waiting for the next ad. Being a set, a loader that fetches twice waits only once.
     */
    private val waiting = LinkedHashSet<AdLoader>()
    private var running = 0
    /**
     * The activity is held weakly for refills after take. A refill is skipped once the activity is
     * gone.
     */
    private var activity: WeakReference<Activity>? = null

    override fun placement() = this

    override fun isLoaded() = ads.isNotEmpty()

    override fun isLoading() = running > 0

    override fun fetch(activity: Activity, loader: AdLoader) {
        this.activity = WeakReference(activity)
        loader.emit { it.onAdLoadStarted(loader.oid) }
        if (ads.isNotEmpty()) loader.emit { it.onAdLoaded(loader.oid) } else waiting.add(loader)
        // scattered loading runs one load at a time; otherwise all missing ads load at once
        val missing = count - ads.size - running
        // Example: count 3, with one ad queued and none running, gives missing 2. Scattered
        // loading then starts min(2, 1) = 1 load, and otherwise 2 start. A zero or negative count
        // starts none.
        repeat(if (scatterLoading) minOf(missing, 1 - running) else missing) { loadOne(activity) }
    }

    private fun loadOne(activity: Activity) {
        running++
        loadStrategy.load(units, { unit, callback ->
            AdEventLogger.onAdLoadStarted(oid, unit)
            MediationRegistry.load(activity, oid, unit) { ad, error ->
                if (ad != null) AdEventLogger.onAdLoaded(ad) else AdEventLogger.onAdLoadError(oid, unit, error ?: "no fill")
                callback(ad, error)
            }
        }) { ad, error ->
            running--
            val done = waiting.toList()
            if (ad != null) {
                ads.addLast(ad)
                waiting.clear()
                done.forEach { l -> l.emit { it.onAdLoaded(l.oid) } }
                // Scattered loading chains the next load here, one at a time, until queued plus
                // running reaches count.
                if (scatterLoading && ads.size + running < count) loadOne(activity)
            } else if (running == 0 && ads.isEmpty()) {
                // A failure is reported only when no other load is running and nothing is queued.
                // Otherwise the waiting loaders stay for the other loads.
                waiting.clear()
                done.forEach { l -> l.emit { it.onAdLoadError(l.oid, error) } }
            }
        }
    }

    /** With refill, an ad taken out is replaced by a new load. */
    override fun take(): LoadedAd? = ads.removeFirstOrNull()?.also {
        // Example: count 2, with one ad taken, one left and none running, gives 1 < 2, so one load
        // starts.
        if (refill && ads.size + running < count) activity?.get()?.let { a -> loadOne(a) }
    }

    override fun clear() {
        ads.forEach { it.destroy() }
        ads.clear()
        waiting.clear()
    }
}
