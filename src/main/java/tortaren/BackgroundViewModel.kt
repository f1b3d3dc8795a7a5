/*
 * Keeps the DIY background bitmap in LiveData. load starts fetchBackground in viewModelScope,
 * which is cancelled when the view model is cleared.
 */
package tortaren

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import util.FileUtils

/** The DIY background: the last cropped picture, custom_theme/theme_background.jpg, or null. */
class BackgroundViewModel(application: Application) : AndroidViewModel(application) {
    val background = MutableLiveData<Bitmap?>()

    fun load() {
        viewModelScope.launch { fetchBackground(this@BackgroundViewModel) }
    }
}

internal fun loadBackgroundData(owner: BackgroundViewModel): Bitmap? {
    val file = File(FileUtils.getDirectory(owner.getApplication(), "custom_theme"), "theme_background.jpg")
    // A missing file gives null without decoding, and decodeFile also returns null for a file it
    // cannot decode.
    return if (file.exists()) BitmapFactory.decodeFile(file.path) else null
}
