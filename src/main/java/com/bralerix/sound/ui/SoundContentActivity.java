package com.bralerix.sound.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.observers.ContentUpdateObserver;
import app.ui.observers.ProgressStateObserver;
import app.ui.observers.ViewStateObserver;
import base.BindingActivity;
import databinding.SoundContentBinding;

/** A keyboard sound: its preview image (extra key_preview), download progress and enabled label. */
public final class SoundContentActivity extends BindingActivity {
    public static final int REQUEST_CODE = 0;
    public SoundContentViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        return SoundContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupObservers() {
        viewModel = new ViewModelProvider(this).get(SoundContentViewModel.class);
        viewModel.preview.observe(this, new ContentUpdateObserver(this, 2));
        viewModel.progress.observe(this, new ProgressStateObserver(this, 2));
        viewModel.enabled.observe(this, new ViewStateObserver(this, 2));
    }
}
