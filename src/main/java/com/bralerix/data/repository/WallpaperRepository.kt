package com.bralerix.data.repository

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App
import com.google.gson.Gson
import com.ikeyboard.theme.mexican.flower.style.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class WallpaperSection(val title: String?, val items: List<Wallpaper>)

/** One page of the backend's answer; [offset] is where the next page starts, -1 or none at the end. */
class WallpaperPage(val sections: List<WallpaperSection>?, val offset: Int?)

object WallpaperRepository {

    /** GET {backend}wallpaper/{key}/{offset}.json; null when the backend can't be reached or answers an error. */
    suspend fun fetchWallpapers(key: String, offset: Int): WallpaperPage? = withContext(Dispatchers.IO) {
        val base = App.getContext().getString(R.string.backend_base_url)
        try {
            val connection = URL("${base}wallpaper/$key/$offset.json").openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return@withContext null
                connection.inputStream.reader().use { Gson().fromJson(it, WallpaperPage::class.java) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }
}
