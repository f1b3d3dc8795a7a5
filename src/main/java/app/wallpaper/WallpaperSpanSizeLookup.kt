package app.wallpaper

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.WallpaperItem

/** Wallpapers take one span; every other row takes the full width. */
class WallpaperSpanSizeLookup(private val fragment: WallpaperFragment, private val spans: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = if (fragment.wallpaperAdapter.items[position] is WallpaperItem) 1 else spans
}
