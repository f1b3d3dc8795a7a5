/*
 * Sets up the ad SDKs, builds the app's ad placements from ad configuration, and tells waiting
 * listeners once setup is complete. `init` runs its steps once. It checks whether one package is
 * installed to turn on verbose logging and test-device registration, starts Google Mobile Ads and
 * AppLovin, and refills the mediation registry before calling `loadAdConfigs`. `loadAdConfigs`
 * replaces `AdPlacements.placements` with position placements, plus shared and chain placements
 * that refer to them. Readiness needs both `adsInitialized` and `sdkInitialized`, and their two
 * paths can finish in either order, so each path notifies listeners only when it finds the other
 * flag already set.
 */
package ad.manager

import adformat.PixelFormatOwner
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import ads.AdPlacement
import ads.AdPlacements
import ads.ThemeAdManager
import ads.WallpaperAdManager
import androidx.annotation.MainThread
import com.applovin.sdk.AppLovinSdk
import com.facebook.appevents.SdkCallbacks
import com.facebook.internal.ParallelGroupLoadStrategy
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.kk.adpack.config.AdConfig
import com.kk.adpack.config.AdUnit
import content.ShortAtmosphereAd
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import loading.LoadStrategies
import localconfig.LocalAdConfigLoader
import logging.AdLog
import mediation.MediationRegistry
import placement.ChainPlacement
import placement.PositionPlacement
import placement.SharedPlacement
import remoteconfig.RemoteAdConfigLoader
import scenes.ClearAd
import scenes.CutinAd
import scenes.FlippingWallpaperAd
import scenes.ForegroundServiceAd
import scenes.LuckyDrawAd
import scenes.RingAtmosphereAd
import scenes.ScheduledWxAd
import sorting.PriorityComparator
import strategy.LoadStrategy
import strategy.TimeoutLoadStrategy
import tools.SuperDarknessAd
import tools.SuperRocketAd
import util.HashUtil.md5

object AdManager {
    private const val TAG = "AdManager"

    /**
     * Set in `init` from the package check; it gates this object's logs and is copied into
     * `AdLog.debug` by `loadAdConfigs`.
     */
    private var debugLogging = false

    /**
     * Set only after every step of `init` has finished, so only calls made after that return at
     * once.
     */
    private var initDone = false

    var adsInitialized = false

    var sdkInitialized = false

    interface InitListener {
        fun onInitialized()
    }

    /**
     * Listeners are held weakly. The value is the listener's simple class name, which is used to
     * keep at most one listener per class.
     */
    private val initListeners = WeakHashMap<InitListener, String>()

    /**
     * Falls back from remote to local to an empty `AdConfig`, so the result is never null.
     */
    suspend fun getAdConfig(): AdConfig {
        return RemoteAdConfigLoader.load()
            ?.also { if (debugLogging) Log.i(TAG, "getAdConfig: use remote ad config") }
            ?: LocalAdConfigLoader.load()
                ?.also { if (debugLogging) Log.i(TAG, "getAdConfig: use local ad config") }
            ?: AdConfig(emptyList())
    }

    suspend fun init(context: Context) {
        if (initDone) return
        // verbose logging only when the top-activity tool is installed
        debugLogging = try {
            context.packageManager.getPackageInfo("com.willme.topactivity", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }
        // This callback may run before or after `loadAdConfigs` sets `adsInitialized`, so it
        // notifies only when both flags are true.
        MobileAds.initialize(context) {
            sdkInitialized = true
            if (isInitialized()) notifyListeners()
        }
        val toolInstalled = try {
            context.packageManager.getPackageInfo("com.willme.topactivity", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }
        if (toolInstalled) {
            try {
                // A non-empty `ANDROID_ID` is hashed with `md5`, uppercased and registered as the
                // only test device id. An empty id skips registration.
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    .takeIf { id -> !TextUtils.isEmpty(id) }
                    ?.let { id -> md5(id).uppercase(Locale.ROOT) }
                    ?.let { id ->
                        val list = ArrayList<String>()
                        list.add(id)
                        MobileAds.setRequestConfiguration(
                            RequestConfiguration.Builder().setTestDeviceIds(list).build()
                        )
                    }
            } catch (e: Exception) {
                // test device registration is optional
            }
        }
        // `runCatching` swallows any exception from AppLovin setup, so mediation and config
        // loading still run.
        runCatching {
            AppLovinSdk.getInstance(context).apply {
                setMediationProvider("max")
                initializeSdk(SdkCallbacks.APPLOVIN_INIT_LISTENER)
                settings.setVerboseLogging(debugLogging)
                settings.creativeDebuggerEnabled = false
            }
        }
        // mediation sdk
        MediationRegistry.sources.clear()
        // The registry ends up holding exactly the entries of `MediationSources.sources`.
        MediationSources.sources.forEach { MediationRegistry.sources.add(it) }
        // ad configs
        loadAdConfigs()

        initDone = true
    }

    suspend fun loadAdConfigs() {
        val adConfig = getAdConfig()
        val debug = debugLogging
        val configs = AdPlacements.placements
        // Each old placement is cleared before the list is emptied. If the config has no
        // positions, the list stays empty.
        configs.forEach { it.clear() }
        configs.clear()
        adConfig.adPositions?.takeIf { it.isNotEmpty() }?.let { positions ->

            val result = mutableListOf<AdPlacement>()
            positions.forEach inner@{ pos ->
                pos ?: return@inner
                val format = pos.format
                // Builds groups of units. A unit is dropped when source, priority or value is
                // missing or blank, or when it has no format of its own and the position has none
                // either. `refill` is true only for the value 1.
                val adUnits = pos.ads?.mapNotNull { ids ->
                    ids?.mapNotNull {
                        it ?: return@mapNotNull null
                        AdUnit(
                            it.source?.takeIf { str -> str.isNotBlank() } ?: return@mapNotNull null,
                            it.format?.toInt() ?: format ?: return@mapNotNull null,
                            it.priority?.toInt() ?: return@mapNotNull null,
                            it.value?.takeIf { str -> str.isNotBlank() } ?: return@mapNotNull null,
                            1 == it.refill?.toInt()
                        )
                    }
                }?.mapNotNull {
                    // Empty groups are removed here, so one bad group does not void the whole
                    // position.
                    it.takeIf { units -> units.isNotEmpty() }
                }
                val oid = pos.oid
                // A position is skipped when its oid is blank or no group survives filtering.
                if (oid.isNullOrBlank() || adUnits.isNullOrEmpty() || !adUnits.all { it.isNotEmpty() }) {
                    if (AdLog.debug) Log.e(AdLog.tag, "$pos config error, skipped")
                    return@inner
                }
                // Only the order inside each group changes; the group order stays as configured.
                val sortedUnits = adUnits.map {
                    it.sortedWith(PriorityComparator())
                }
                // Strategy 2 needs a positive timeout. For example, strategy 2 with timeout 0, or
                // any value other than 1 or 2, falls through to the parallel group strategy.
                val loadStrategy: LoadStrategy = when {
                    pos.loadStrategy == 2 && pos.timeout?.let { it > 0L } == true -> {
                        TimeoutLoadStrategy(pos.timeout!!)
                    }
                    pos.loadStrategy == 1 -> {
                        LoadStrategies.serial
                    }
                    else -> {
                        ParallelGroupLoadStrategy.INSTANCE
                    }
                }
                // `count` is clamped to at least 1, so null, 0 or -2 become 1 and 3 stays 3.
                // Fullscreen is decided by the format of the first unit of the first sorted group.
                PositionPlacement(
                    oid,
                    sortedUnits,
                    1 == pos.refill?.toInt(),
                    max(pos.count?.toInt() ?: 1, 1),
                    loadStrategy,
                    PixelFormatOwner.formatGroups.fullscreen.contains(sortedUnits.first().first().format),
                    1 == pos.scatterLoading?.toInt()
                ).also {
                    result.add(it)
                }
            }
            // A share resolves against placements already in `result`, which can include an
            // earlier share. An unknown `realOid` is skipped without a log.
            adConfig.adShares?.forEach { (oid, realOid) ->
                result.find { it.oid == realOid }?.also { ap ->
                    result.add(SharedPlacement(oid, ap, ap.isFullscreen))
                }
            }
            // Ids with no placement are dropped. For example, ids `[a, b, x]` with `x` unknown
            // give a chain of `a` and `b`.
            adConfig.adChains?.forEach { (oid, ids) ->
                // chain members in the order of the configured ids
                val chained = ids.mapNotNull { id -> result.find { it.oid == id } }
                if (chained.isNotEmpty()) {
                    val isFullscreen = chained.first().isFullscreen
                    if (chained.all { it.isFullscreen == isFullscreen }) {
                        result.add(ChainPlacement(oid, chained.map { it.oid }, isFullscreen))
                    } else if (AdLog.debug) {
                        Log.e(AdLog.tag, "$oid config error: $ids should ALL be fullscreen（or opposite）format, skipped")
                    }
                } else if (AdLog.debug) {
                    Log.e(AdLog.tag, "$oid config error: $ids not available, skipped")
                }
            }
            // New placements are published only after all shares and chains are resolved.
            configs.addAll(result)
        }
        // Because this runs after parsing, the config errors above are logged under the previous
        // `AdLog.debug` value.
        AdLog.debug = debug

        AdLog.tag = "AdPack"
        adsInitialized = true
        // When the SDK came up first, its callback found adsInitialized still false.
        if (isInitialized()) withContext(Dispatchers.Main.immediate) { notifyListeners() }
    }

    /**
     * When setup is already complete, the listener is called at once and not stored. Otherwise it
     * is stored, and an earlier listener with the same simple class name is removed, so of two
     * instances of one class only the newer is notified.
     */
    @MainThread
    fun addInitializedListener(listener: InitListener) {
        if (isInitialized()) {
            listener.onInitialized()
            if (debugLogging) Log.i(TAG, "addInitializedListener: onInitialized listener=$listener")
        } else {
            val key = listener.javaClass.simpleName
            initListeners.entries.firstOrNull { it.value == key }?.also { initListeners.remove(it.key) }
            initListeners[listener] = key
        }
    }

    fun isInitialized(): Boolean = adsInitialized && sdkInitialized

    /**
     * Entries are not removed after notifying, so each call invokes every listener that is still
     * reachable again.
     */
    fun notifyListeners() {
        initListeners.entries.forEach {
            val listener = it.key ?: return@forEach
            listener.onInitialized()
            if (debugLogging) Log.i(TAG, "onSdkInitialized: listener=$listener")
        }
    }

    /**
     * Starts loading for each scene ad in this fixed order; it does not check `isInitialized`
     * first.
     */
    fun initAdsForActivity(activity: Activity) {
        LuckyDrawAd.load(activity)
        RingAtmosphereAd.load(activity)
        FlippingWallpaperAd.load(activity)
        CutinAd.load(activity)
        ScheduledWxAd.load(activity)
        SuperRocketAd.load(activity)
        SuperDarknessAd.load(activity)
        ForegroundServiceAd.load(activity)
        ThemeAdManager.load(activity)
        ShortAtmosphereAd.load(activity)
        WallpaperAdManager.load(activity)
        ClearAd.load(activity)
    }
}
