/*
 * Holds the tryout keyboard screen's loading flag and theme list as LiveData, and loads theme page
 * items from remote keyboard page data.
 */
package tryout

import androidx.lifecycle.MutableLiveData
import ad.manager.ThemeCardStyle
import base.BaseViewModel
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.dataset.PageItem
import app.dataset.source.DatasetRemoteDataSource
import repository.ThemeRepository

class TryoutKeyboardViewModel : BaseViewModel() {
    @JvmField val mutableLoading = MutableLiveData<Boolean>()
    /**
     * loading and mutableLoading are the same object, as are themes and mutableThemes, so a write
     * to the mutable field is seen through the other one.
     */
    @JvmField val loading = mutableLoading
    val mutableThemes = MutableLiveData<List<Item>>()
    @JvmField val themes = mutableThemes

    /**
     * The card style is read from ThemeRepository on each call.
     */
    override fun getCardStyle(): ThemeCardStyle = ThemeRepository.cardStyle

    suspend fun loadThemePages(): ArrayList<ThemePageItem> {
        val keyboardPageData = DatasetRemoteDataSource.instance.getKeyboardPageData("kbtheme_apply_kb")
        // Only the first page's items are used. An empty page list or null items gives an empty
        // result.
        val items: List<PageItem> = if (keyboardPageData.isEmpty()) emptyList() else keyboardPageData[0].getItems() ?: emptyList()
        val arrayList = ArrayList<ThemePageItem>()
        val themePageItems = ArrayList<ThemePageItem>(items.size)
        for (item in items) {
            themePageItems.add(ThemePageItem(item))
        }
        arrayList.addAll(themePageItems)
        return arrayList
    }

}
