/*
 * Loads background data for a BackgroundViewModel on the IO dispatcher, then stores it in the
 * model's background holder.
 */
package tortaren

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchBackground(owner: BackgroundViewModel) {
    val result = owner.background
    result.value = withContext(Dispatchers.IO) {
        loadBackgroundData(owner)
    }
}
