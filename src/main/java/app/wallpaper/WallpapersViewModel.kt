/*
 * Keeps wallpaper rows in step with the stored wallpapers: syncState loads them from
 * WallpaperStore, matches each WallpaperItem by key, copies over any differing state and publishes
 * the positions it changed. The fragment observes changedPositions and redraws just those rows.
 */
package app.wallpaper

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.WallpaperStore
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.set
import kotlinx.coroutines.launch

class WallpapersViewModel(application: Application) : AndroidViewModel(application) {
    private val _changedPositions = MutableLiveData<List<Int>>()
    val changedPositions = _changedPositions

    fun syncState(items: List<Item>) {
        if (items.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val allWallpapers = WallpaperStore.getWallpapers()
            // Indices count every row, not only wallpapers, so they equal positions in the list
            // passed in, which the fragment also gives its adapter.
            val changed = items.mapIndexedNotNull { index, item ->
                if (item !is WallpaperItem) {
                    return@mapIndexedNotNull null
                }
                val wallpaper = item.wallpaper
                // A wallpaper with no stored match keeps its state and is not reported.
                val savedWallpaper = allWallpapers.firstOrNull { it.key == wallpaper.key }
                if (savedWallpaper != null && wallpaper.state != savedWallpaper.state) {
                    // The item is updated in place, so the redraw of that position picks up the
                    // stored state.
                    wallpaper.state.set(savedWallpaper.state)
                    index
                } else {
                    null
                }
            }
            // An empty list is posted as well when nothing differs, and it causes no redraws.
            _changedPositions.value = changed
        }
    }
}
