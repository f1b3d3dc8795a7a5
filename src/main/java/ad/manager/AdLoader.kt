package ad.manager

import android.app.Activity
import android.view.ViewGroup
import ads.AdPlacement
import ads.AdPlacements
import ads.callback.AdListener
import ads.callback.DelegatingAdListener
import java.util.concurrent.CopyOnWriteArrayList

/** Loads and shows the ads of the configured placement with this oid, telling its listeners. */
open class AdLoader(@JvmField val oid: String) {
    private val listeners = CopyOnWriteArrayList<AdListener>()

    /** Whether this loader's own load runs: from its start until it loads or fails. */
    private var loading = false

    /** Hears each event before the listeners do, to keep loading. */
    private val state = object : AdListener {
        override fun onAdLoadStarted(oid: String) { loading = true }
        override fun onAdLoaded(oid: String) { loading = false }
        override fun onAdLoadError(oid: String, errorMsg: String) { loading = false }
        override fun onAdShowed(oid: String) {}
        override fun onAdFailedToShow(oid: String, errorMsg: String) {}
        override fun onRewardEarned(oid: String) {}
        override fun onAdClosed(oid: String) {}
    }

    fun addListener(listener: AdListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: AdListener) {
        listeners.remove(listener)
    }

    fun emit(event: (AdListener) -> Unit) {
        event(state)
        listeners.forEach(event)
    }

    open fun placement(): AdPlacement? = AdPlacements.find(oid)

    fun isFullScreen() = placement()?.isFullscreen == true

    open fun isLoaded(): Boolean = placement()?.isLoaded() == true

    open fun isLoading(): Boolean = loading

    /**
     * A listener given here hears this load's events and then drops out (see DelegatingAdListener).
     * A load asked before AdManager is initialised runs once it is.
     */
    fun load(activity: Activity, listener: AdListener? = null) {
        if (!AdManager.isInitialized()) {
            pendingLoads.add { load(activity, listener) }
            return AdManager.addInitializedListener(PendingLoads)
        }
        listener?.let { addListener(DelegatingAdListener(this, it)) }
        val placement = placement() ?: return emit { it.onAdLoadError(oid, "no placement $oid") }
        placement.fetch(activity, this)
    }

    fun show(activity: Activity) = show(null, activity)

    /** Shows a loaded ad, full screen or in container; with none loaded the listeners hear it closed. */
    fun show(container: ViewGroup?, activity: Activity) {
        val ad = placement()?.take() ?: return emit { it.onAdClosed(oid) }
        ad.show(activity, container, this)
    }

    /** Runs the loads asked before init; one listener, since AdManager keeps one per class name. */
    private companion object PendingLoads : AdManager.InitListener {
        val pendingLoads = mutableListOf<() -> Unit>()

        override fun onInitialized() = pendingLoads.toList().also { pendingLoads.clear() }.forEach { it() }
    }
}
