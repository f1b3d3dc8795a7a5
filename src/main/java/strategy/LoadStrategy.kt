package strategy

import ads.model.LoadedAd
import com.kk.adpack.config.AdUnit

/** How a placement works through its unit groups (each sorted by priority) until one unit fills. */
fun interface LoadStrategy {
    fun load(groups: List<List<AdUnit>>, loadUnit: (AdUnit, (LoadedAd?, String?) -> Unit) -> Unit, done: (LoadedAd?, String) -> Unit)
}
