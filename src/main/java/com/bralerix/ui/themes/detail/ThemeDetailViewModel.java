/*
 * Theme detail state as live data for ThemeDetailActivity's observers; item is read once from the
 * SavedStateHandle, which is seeded with the intent's extras. Each Downloader callback writes one
 * field, so observers follow the download through separate values.
 */
package com.bralerix.ui.themes.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.app.Item;

import java.io.File;

import download.Downloader;

/** item comes from the intent's key_item; download() sets downloading, then progress, or failed. */
public final class ThemeDetailViewModel extends ViewModel implements Downloader.Listener {
    public final Item item;
    public final MutableLiveData<Boolean> downloading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloadFailed = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public ThemeDetailViewModel(SavedStateHandle handle) {
        item = handle.get("key_item");
    }

    public void download() {
        downloading.setValue(true);
        // Uses the same path scheme as the theme content page, e.g. key "rose" downloads
        // "theme/rose.zip"; this object receives the callbacks.
        Downloader.download("theme/" + item.key + ".zip", this);
    }

    @Override
    public void onProgress(int value) {
        progress.setValue(value);
    }

    /** The dialog shows 100% by now, and its Apply applies the theme. */
    @Override
    public void onDone(File file) {
    }

    @Override
    public void onFailed() {
        failed.setValue(true);
    }
}
