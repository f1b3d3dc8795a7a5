package com.bralerix.ui.themes.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.app.Item;

/** item comes from the intent's key_item; the download flow sets the rest. */
public final class ThemeDetailViewModel extends ViewModel {
    public final Item item;
    public final MutableLiveData<Boolean> downloading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloadFailed = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public ThemeDetailViewModel(SavedStateHandle handle) {
        item = handle.get("key_item");
    }
}
