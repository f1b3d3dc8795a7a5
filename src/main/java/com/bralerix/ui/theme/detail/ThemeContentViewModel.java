/*
 * Theme page state, built from a SavedStateHandle that carries the activity's extras. The download
 * path is derived once from the item's key and shared by the initial isDownloaded check and by
 * download(). download() moves state to DOWNLOADING and registers this object as the Downloader
 * listener, whose callbacks then write progress, size and the final state.
 */
package com.bralerix.ui.theme.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.app.Item;

import java.io.File;

import download.Downloader;
import download.ThemeDownloadState;

/** avatar and preview come from the intent's key_item; state, progress and size from the theme's download. */
public final class ThemeContentViewModel extends ViewModel implements Downloader.Listener {
    public final Item item;
    public final String path;
    public final MutableLiveData<String> avatar;
    public final MutableLiveData<String> preview;
    public final MutableLiveData<Long> size = new MutableLiveData<>();
    public final MutableLiveData<ThemeDownloadState> state;
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<String> themePackage = new MutableLiveData<>();

    public ThemeContentViewModel(SavedStateHandle handle) {
        // The page must be opened with key_item; without it, item is null and reading item.icon
        // below fails.
        item = handle.get("key_item");
        avatar = new MutableLiveData<>(item.icon);
        preview = new MutableLiveData<>(item.preview);
        // e.g. key "rose" gives "theme/rose.zip".
        path = "theme/" + item.key + ".zip";
        state = new MutableLiveData<>(Downloader.isDownloaded(path) ? ThemeDownloadState.DOWNLOADED : ThemeDownloadState.DOWNLOAD);
    }

    public void download() {
        state.setValue(ThemeDownloadState.DOWNLOADING);
        Downloader.download(path, this);
    }

    @Override
    public void onProgress(int value) {
        progress.setValue(value);
    }

    @Override
    public void onDone(File file) {
        size.setValue(file.length());
        state.setValue(ThemeDownloadState.DOWNLOADED);
    }

    @Override
    public void onFailed() {
        // Going back to DOWNLOAD lets a new download() start over; progress keeps its last value.
        state.setValue(ThemeDownloadState.DOWNLOAD);
    }
}
