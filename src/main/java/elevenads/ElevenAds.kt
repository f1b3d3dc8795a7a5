/*
 * Enter and exit ad placements, keyed eleven_enter and eleven_exit.
 */
package elevenads

import ads.AdPlacement

object EnterAd : AdPlacement("eleven_enter", true)

object ExitAd : AdPlacement("eleven_exit", true)
