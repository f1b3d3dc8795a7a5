package com.bralerix.ui;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import sticker.StickerState;

/** State of a sticker pack's download; set by Sticker2ContentActivity's download and add. */
public final class Sticker2ContentViewModel extends ViewModel {
    public final MutableLiveData<Intent> result = new MutableLiveData<>();
    public final MutableLiveData<StickerState> state = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
}
