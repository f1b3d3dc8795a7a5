/*
 * Gives the "banner" placement one shared AdLoader.
 */
package adloader

import ad.manager.AdLoader

object BannerAds : AdLoader("banner")
