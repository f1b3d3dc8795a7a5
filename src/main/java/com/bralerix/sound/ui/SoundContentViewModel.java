package com.bralerix.sound.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** preview comes from the intent's key_preview; progress and enabled are set by SoundContentActivity's download and Apply. */
public final class SoundContentViewModel extends ViewModel {
    public final MutableLiveData<String> preview;
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();

    public SoundContentViewModel(SavedStateHandle handle) {
        preview = handle.getLiveData("key_preview");
    }
}
