/*
 * Two singleton ad loaders, each built with its own name string.
 */
package tools

import ad.manager.AdLoader

object SuperRocketAd : AdLoader("super_rocket")

object SuperDarknessAd : AdLoader("super_darkness")
