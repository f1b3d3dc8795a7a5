/*
 * Builds the recommended theme list with native ad placeholders mixed in, and publishes it to the
 * view model's mutableThemes.
 */
package tryout

import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItemData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps fetchRecommendThemes as a suspend lambda that takes a CoroutineScope.
 */
class FetchRecommendThemesCoroutine(private val viewModel: TryoutKeyboardViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchRecommendThemes(viewModel)
}

internal suspend fun fetchRecommendThemes(viewModel: TryoutKeyboardViewModel) {
    val iterable = viewModel.loadThemePages().iterator()
    val liveData = viewModel.mutableThemes
    val list = ArrayList<Item>()
    var count = 0
    var adCount = 0
    while (iterable.hasNext()) {
        list.add(iterable.next())
        count += 1
        if (adCount < 3) {
            // Ads go after the 2nd, 12th and 22nd themes. For example, with 30 themes the list
            // holds 33 entries, and there is no fourth ad because adCount stops at 3.
            if (count == 2 || (count - 12) % 10 == 0) {
                list.add(NativeAdItemData(null))
                adCount += 1
            }
        }
    }
    // setValue rather than postValue is used, so this must run on the main thread.
    liveData.setValue(list)
}
