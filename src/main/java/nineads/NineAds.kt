/*
 * Two fullscreen placements, for the nine_enter and nine_exit oids.
 */
package nineads

import ads.AdPlacement

object EnterAd : AdPlacement("nine_enter", true)

object ExitAd : AdPlacement("nine_exit", true)
