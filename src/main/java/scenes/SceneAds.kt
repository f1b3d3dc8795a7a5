/*
 * One AdLoader singleton per ad scene; each passes its own placement name to the AdLoader
 * constructor.
 */
package scenes

import ad.manager.AdLoader

object LuckyDrawAd : AdLoader("lucky_draw")

object RingAtmosphereAd : AdLoader("ring_atmosphere")

object FlippingWallpaperAd : AdLoader("flipping_wallpaper")

object CutinAd : AdLoader("cutin")

object ScheduledWxAd : AdLoader("scheduled_wx")

object ForegroundServiceAd : AdLoader("foreground_service")

object ClearAd : AdLoader("clear")
