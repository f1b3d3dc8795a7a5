package mediation

import android.app.Activity
import ads.model.LoadedAd
import com.kk.adpack.config.AdUnit

/** A network that loads the units whose source is its name. */
interface MediationSource {
    val name: String

    /** Loads one unit and calls back once, with the ad or with an error message. */
    fun load(activity: Activity, oid: String, unit: AdUnit, callback: (LoadedAd?, String?) -> Unit)
}

object MediationRegistry {
    val sources = mutableListOf<MediationSource>()

    fun load(activity: Activity, oid: String, unit: AdUnit, callback: (LoadedAd?, String?) -> Unit) {
        val source = sources.find { it.name == unit.source } ?: return callback(null, "unknown source ${unit.source}")
        source.load(activity, oid, unit, callback)
    }
}
