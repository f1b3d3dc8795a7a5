/*
 * Two content-unlock ad managers, for the theme and wallpaper placements.
 */
package ads

import ad.manager.BaseAdManager

object ThemeAdManager : BaseAdManager("theme")

object WallpaperAdManager : BaseAdManager("wallpaper")
