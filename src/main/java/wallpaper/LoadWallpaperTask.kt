package wallpaper

import android.graphics.BitmapFactory
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Sets a wallpaper that has no image URL: its image is the app's own drawable named by its key. */
class LoadWallpaperTask(
    private val item: Wallpaper,
    private val fragment: WallpaperSetAsFragment,
    private val option: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resources = fragment.resources
        val res = resources.getIdentifier(item.key, "drawable", fragment.requireContext().packageName)
        withContext(Dispatchers.IO) {
            fragment.setNewWallpaper(BitmapFactory.decodeResource(resources, res), option)
        }
    }
}
