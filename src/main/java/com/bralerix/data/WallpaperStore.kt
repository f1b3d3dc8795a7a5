package com.bralerix.data

import android.content.Context
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The wallpapers whose state the app changed (an unlock), kept in the app's preferences by key. */
object WallpaperStore {
    private val prefs get() = App.getContext().getSharedPreferences("wallpaper_store", Context.MODE_PRIVATE)

    fun getWallpapers(): List<Wallpaper> =
        Gson().fromJson(prefs.getString("wallpapers", null), object : TypeToken<List<Wallpaper>>() {}.type) ?: emptyList()

    fun save(wallpaper: Wallpaper) {
        val wallpapers = getWallpapers().filter { it.key != wallpaper.key } + wallpaper
        prefs.edit().putString("wallpapers", Gson().toJson(wallpapers)).apply()
    }
}
