/*
 * A single shared AdLoader built with the key short_atmosphere.
 */
package content

import ad.manager.AdLoader

object ShortAtmosphereAd : AdLoader("short_atmosphere")
