/*
 * Try-out screen ads: two placements built with true, and two named loaders.
 */
package tryoutads

import ad.manager.AdLoader
import ads.AdPlacement

object EnterAd : AdPlacement("tryout_enter", true)

object ExitAd : AdPlacement("tryout_exit", true)

object BannerAd : AdLoader("tryout_banner")

object StripeAd : AdLoader("tryout_stripe")
