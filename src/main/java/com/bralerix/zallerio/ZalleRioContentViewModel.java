package com.bralerix.zallerio;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bralerix.zallerio.model.ZalleRioResouce;

/** content is the preview text of the font in the intent; progress and applied are set by ZalleRioContentActivity. */
public final class ZalleRioContentViewModel extends ViewModel {
    public final MutableLiveData<String> content;
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applied = new MutableLiveData<>();

    public ZalleRioContentViewModel(SavedStateHandle handle) {
        ZalleRioResouce font = handle.get(ZalleRioContentActivity.KEY_FONT);
        content = new MutableLiveData<>(font.mPreview);
    }
}
