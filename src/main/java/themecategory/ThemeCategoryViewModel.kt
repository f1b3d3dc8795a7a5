package themecategory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dataset.source.DatasetRemoteDataSource
import com.bralerix.model.app.Item
import kotlinx.coroutines.launch

/** A theme list and whether it is loading; [load] fills it from the backend's dataset of the category. */
class ThemeCategoryViewModel : ViewModel() {
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val items = MutableLiveData<List<Item>>()

    /** The first page of dataset/<category>.json; a failed load gives an empty list. */
    fun load(category: String) {
        loading.value = true
        viewModelScope.launch {
            val page = DatasetRemoteDataSource.instance.getKeyboardPageData(category).firstOrNull()
            items.value = page?.items.orEmpty().map { Item().apply { key = it.key; name = it.title; icon = it.icon; preview = it.icon } }
            loading.value = false
        }
    }
}
