/*
 * Holds the two mediation sources, AdmobSource then MaxSource, as one list.
 */
package ad.manager

import admob.AdmobSource
import maxads.MaxSource

object MediationSources {
    val sources = listOf(AdmobSource, MaxSource)
}
