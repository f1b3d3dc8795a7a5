package localconfig

import com.bralerix.plugin.manager.App
import com.google.gson.Gson
import com.kk.adpack.config.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LocalAdConfigLoader {
    private const val FILE = "ad_config.json"

    /** The config shipped in the assets, or null when it is missing or unreadable. */
    suspend fun load(): AdConfig? = withContext(Dispatchers.IO) {
        runCatching {
            App.getContext().assets.open(FILE).reader().use { Gson().fromJson(it, AdConfig::class.java) }
        }.getOrNull()
    }
}
