/*
 * Holds the shared AdLoader for "splash", exposed to Java as a field.
 */
package ads

import ad.manager.AdLoader

object SplashAds {
    @JvmField
    val loader = AdLoader("splash")
}
