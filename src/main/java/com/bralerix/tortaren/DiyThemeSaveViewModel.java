package com.bralerix.tortaren;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import diy.DiyThemeInfo;
import diyapply.DiyApplyStatus;

/** The DIY save screen's state; the screen's callers set the preview values. */
public final class DiyThemeSaveViewModel extends ViewModel {
    public DiyThemeInfo themeInfo;
    public final MutableLiveData<Drawable> keyboardBackground = new MutableLiveData<>();
    public final MutableLiveData<Drawable> functionKeyBackground = new MutableLiveData<>();
    public final MutableLiveData<Drawable> keyBackground = new MutableLiveData<>();
    public final MutableLiveData<Drawable> previewDrawable = new MutableLiveData<>();
    public final MutableLiveData<Integer> dividerColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> functionKeyColor = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dataError = new MutableLiveData<>();
    public final MutableLiveData<DiyApplyStatus> applyStatus = new MutableLiveData<>();
    /** true: apply the theme and leave; false: leave. */
    public final MutableLiveData<Boolean> exit = new MutableLiveData<>();
}
