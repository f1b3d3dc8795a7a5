package adformat

/** The ad formats a unit can have, and which of them cover the whole screen. */
object PixelFormatOwner {
    const val NATIVE = 1
    const val BANNER = 2
    const val INTERSTITIAL = 3
    const val REWARDED = 4
    const val REWARDED_INTERSTITIAL = 5

    class FormatGroups(val fullscreen: Set<Int>)

    val formatGroups = FormatGroups(setOf(INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL))
}
