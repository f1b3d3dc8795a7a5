/*
 * The DIY enter and exit ad placements, keyed diy_enter and diy_exit.
 */
package diyads

import ads.AdPlacement

object EnterAd : AdPlacement("diy_enter", true)

object ExitAd : AdPlacement("diy_exit", true)
