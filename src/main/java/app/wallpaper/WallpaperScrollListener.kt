package app.wallpaper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task.TaskRunnable

/** Asks for the next page once the last row shows; posted, since the list may not change inside a scroll callback. */
class WallpaperScrollListener(private val fragment: WallpaperFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - layoutManager.spanCount) {
            recyclerView.post(TaskRunnable(fragment, 8))
        }
    }
}
