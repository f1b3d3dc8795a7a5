package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper
import nativeads.LoadedNativeAd

/** One row of a list screen; the adapters pick the view by the item's kind. */
interface Item

object InternalWallpaperItem : Item

object LoadingItem : Item

object AdPlaceholderItem : Item

data class TitleItem(val title: String) : Item

class WallpaperItem(val wallpaper: Wallpaper) : Item

class NativeAdItem(val ad: LoadedNativeAd) : Item
