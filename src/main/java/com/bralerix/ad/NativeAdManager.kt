package com.bralerix.ad

import ad.manager.AdLoader
import nativeads.LoadedNativeAd

/** Native ads for the wallpaper grid, handed out one by one. */
object NativeAdManager : AdLoader("native") {
    fun nextAd(): LoadedNativeAd? = placement()?.take() as LoadedNativeAd?
}
