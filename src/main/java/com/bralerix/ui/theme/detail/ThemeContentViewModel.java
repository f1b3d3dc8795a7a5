package com.bralerix.ui.theme.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.app.Item;

import download.ThemeDownloadState;

/** avatar and preview come from the intent's key_item; the rest is set by the download flow. */
public final class ThemeContentViewModel extends ViewModel {
    public final Item item;
    public final MutableLiveData<String> avatar;
    public final MutableLiveData<String> preview;
    public final MutableLiveData<Long> size = new MutableLiveData<>();
    public final MutableLiveData<ThemeDownloadState> state = new MutableLiveData<>();
    public final MutableLiveData<String> themePackage = new MutableLiveData<>();

    public ThemeContentViewModel(SavedStateHandle handle) {
        item = handle.get("key_item");
        avatar = new MutableLiveData<>(item.icon);
        preview = new MutableLiveData<>(item.preview);
    }
}
