// Stand-in for SDK 36's WallpaperDescription, absent from SDK 35's android-all: Robolectric 4.18.1's
// ShadowWallpaperManager names it in a method signature, so WallpaperManager fails to load without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
