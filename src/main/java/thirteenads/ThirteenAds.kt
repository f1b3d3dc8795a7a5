/*
 * Singleton ad placements for entering and leaving, both built with true.
 */
package thirteenads

import ads.AdPlacement

object EnterAd : AdPlacement("thirteen_enter", true)

object ExitAd : AdPlacement("thirteen_exit", true)
