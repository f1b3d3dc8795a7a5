/*
 * Fetches a named dataset of pages on the IO dispatcher and parses the body with Gson, returning
 * an empty list on any failure.
 */
package app.dataset.source

import com.bralerix.data.model.dataset.DatasetPage
import com.bralerix.plugin.manager.App
import com.google.gson.Gson
import com.ikeyboard.theme.mexican.flower.style.R
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Client of the backend's datasets: GET <backend_base_url>dataset/<key>.json, a JSON array of pages. */
class DatasetRemoteDataSource {
    suspend fun getKeyboardPageData(key: String): List<DatasetPage> = withContext(Dispatchers.IO) {
        try {
            val url = URL(App.getContext().getString(R.string.backend_base_url) + "dataset/" + key + ".json")
            // use closes the reader after parsing. A literal null JSON body makes fromJson return
            // null, so toList throws and the catch answers.
            url.openStream().reader().use { Gson().fromJson(it, Array<DatasetPage>::class.java).toList() }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    companion object {
        /**
         * JvmField makes instance a plain static field for Java callers.
         */
        @JvmField
        val instance = DatasetRemoteDataSource()
    }
}
