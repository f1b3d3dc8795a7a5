/*
 * Loads ad units group by group through loadUnit and reports through done. A group's units all
 * start at once, and when every callback is in, the first fill in list order wins and the other
 * fills are destroyed. A group with no fill moves on, carrying its last unit error, else "no
 * fill".
 */
package com.facebook.internal

import ads.model.LoadedAd
import com.kk.adpack.config.AdUnit
import strategy.LoadStrategy

/** The default strategy: all units of a group load at once, the best-priority fill wins, and the next group is tried only when none filled. */
class ParallelGroupLoadStrategy : LoadStrategy {
    override fun load(groups: List<List<AdUnit>>, loadUnit: (AdUnit, (LoadedAd?, String?) -> Unit) -> Unit, done: (LoadedAd?, String) -> Unit) {
        fun group(groupIndex: Int, error: String) {
            if (groupIndex == groups.size) return done(null, error)
            val units = groups[groupIndex]
            val results = arrayOfNulls<LoadedAd>(units.size)
            var left = units.size
            var lastError = "no fill"
            units.forEachIndexed { i, unit ->
                loadUnit(unit) { ad, unitError ->
                    results[i] = ad
                    if (unitError != null) lastError = unitError
                    // e.g. with 3 units, left goes 2, 1, 0 as the callbacks arrive in any order,
                    // and only the third callback decides.
                    if (--left == 0) {
                        val best = results.firstOrNull { it != null }
                        results.forEach { if (it != null && it !== best) it.destroy() }
                        if (best != null) done(best, "") else group(groupIndex + 1, lastError)
                    }
                }
            }
        }
        group(0, "no units")
    }

    companion object {
        @JvmField
        val INSTANCE = ParallelGroupLoadStrategy()
    }
}
