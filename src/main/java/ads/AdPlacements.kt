package ads

import java.util.concurrent.CopyOnWriteArrayList

object AdPlacements {
    /** The placements built from the ad config by AdManager.loadAdConfigs. */
    val placements: MutableList<AdPlacement> = CopyOnWriteArrayList()

    @JvmField
    val nativeAd = AdPlacement("native")

    fun find(oid: String) = placements.find { it.oid == oid }
}
