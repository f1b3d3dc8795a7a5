/*
 * Shows a message chosen from the int extra "option" above a list of more wallpapers. onCreate
 * gives WallpaperAdapter the shared items list and fills that list in a coroutine bound to the
 * activity's lifecycle, so it is empty until the fetch returns. onResume passes the same list to
 * syncState, which sees whatever has been loaded by then.
 */
package com.bralerix.ui.result

import android.app.WallpaperManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.observers.ViewStateObserver
import app.wallpaper.WallpaperAdapter
import app.wallpaper.WallpapersViewModel
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.repository.WallpaperRepository
import com.ikeyboard.theme.mexican.flower.style.R
import kotlinx.coroutines.launch

/** Tells where the wallpaper was set (the "option" flags) and offers more wallpapers. */
class WallpaperResultActivity : AppCompatActivity() {

    lateinit var wallpaperAdapter: WallpaperAdapter
    private val items = ArrayList<Item>()
    private val viewModel by lazy { ViewModelProvider(this)[WallpapersViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallpaper_result_activity)
        findViewById<TextView>(R.id.resultTV)!!.setText(
            when (intent.getIntExtra("option", 0)) {
                WallpaperManager.FLAG_SYSTEM -> R.string.wallpaper_result_home
                WallpaperManager.FLAG_LOCK -> R.string.wallpaper_result_lock
                else -> R.string.wallpaper_result_both
            }
        )
        wallpaperAdapter = WallpaperAdapter(this, items)
        findViewById<RecyclerView>(R.id.moreRV)!!.adapter = wallpaperAdapter
        viewModel.changedPositions.observe(this, ViewStateObserver(this, 4))
        lifecycleScope.launch {
            // Only the first section's items are used; a null result, no sections or null items
            // all become an empty list through orEmpty.
            val wallpapers = WallpaperRepository.fetchWallpapers("wallpaper_main", 0)?.sections?.firstOrNull()?.items.orEmpty()
            items.addAll(wallpapers.map { WallpaperItem(it) })
            // Insertion starts at 0 because items held nothing before this fetch; with 12
            // wallpapers it notifies positions 0 to 11.
            wallpaperAdapter.notifyItemRangeInserted(0, items.size)
        }
    }

    override fun onResume() {
        super.onResume()
        // A wallpaper unlocked on its detail screen shows unlocked here too.
        viewModel.syncState(items)
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
