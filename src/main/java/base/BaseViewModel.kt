package base

import ad.manager.ThemeCardStyle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nativeads.LoadedNativeAd

/** A list screen's view model: its native ad card style and the list updates its screen observes. */
abstract class BaseViewModel : ViewModel() {
    /** Index of a list item whose content changed. */
    @JvmField val contentUpdates = MutableLiveData<Int>()
    /** A loaded native ad and the list position it fills. */
    @JvmField val progressState = MutableLiveData<Pair<Int, LoadedNativeAd>>()

    abstract fun getCardStyle(): ThemeCardStyle
}
