/*
 * Wallpaper model that can pass between screens as a Parcelable. writeToParcel writes the key, the
 * image URL and the locked flag as 1 or 0, and CREATOR reads them back in that same order. The set
 * extension copies the locked flag into an existing state in place.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable

class WallpaperContent(val imageUrl: String)

/** Compared by value, so a saved copy and a fetched copy of the same state are equal. */
data class WallpaperState(var locked: Boolean)

fun WallpaperState.set(other: WallpaperState) {
    locked = other.locked
}

class Wallpaper(val key: String, val content: WallpaperContent, val state: WallpaperState) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(content.imageUrl)
        dest.writeInt(if (state.locked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Wallpaper> {
            // Reads must follow the write order, and the !! throws if a string was written as
            // null.
            override fun createFromParcel(source: Parcel) =
                Wallpaper(source.readString()!!, WallpaperContent(source.readString()!!), WallpaperState(source.readInt() == 1))

            override fun newArray(size: Int) = arrayOfNulls<Wallpaper>(size)
        }
    }
}
