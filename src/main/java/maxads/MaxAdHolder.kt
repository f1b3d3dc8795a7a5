package maxads

import ads.model.LoadedAd
import com.kk.adpack.config.AdUnit

/** An ad loaded through AppLovin MAX. */
abstract class MaxAdHolder(oid: String, adUnit: AdUnit) : LoadedAd(oid, adUnit)
