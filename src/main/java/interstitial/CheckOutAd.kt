/*
 * One AdLoader for the checkout oid, shared as a static field.
 */
package interstitial

import ad.manager.AdLoader

object CheckOutAd {
    @JvmField
    val loader = AdLoader("checkout")
}
