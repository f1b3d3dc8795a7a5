/*
 * Shows one keyboard sound and keeps its download and enabled state in SoundContentViewModel,
 * whose LiveData drive the screen's observers. setupObservers creates the view model, so it has to
 * run before initData and before Apply is tapped. initData then marks the sound enabled if
 * preferences name it, and either reports a finished download or starts one whose progress flows
 * into the view model.
 */
package com.bralerix.sound.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.io.File;

import app.ui.observers.ContentUpdateObserver;
import app.ui.observers.ProgressStateObserver;
import app.ui.observers.ViewStateObserver;
import base.BindingActivity;
import databinding.SoundContentBinding;
import download.Downloader;
import prefs.PrefsProvider;

/**
 * A keyboard sound: its preview image (extra key_preview), download progress and enabled label.
 * The sound (extra key_sound) downloads sound/<key>.zip on opening; Apply enables it, saved in
 * preferences.
 */
public final class SoundContentActivity extends BindingActivity {
    public static final int REQUEST_CODE = 0;
    public static final String KEY_SOUND = "key_sound";
    public SoundContentViewModel viewModel;

    @Override
    public final void initViews() {
        ((SoundContentBinding) getBinding()).btnApply.setOnClickListener(v -> {
            // The preference holds a single key, so applying this sound replaces whichever sound
            // was enabled before.
            PrefsProvider.get(this).edit().putString("sound_enabled", getIntent().getStringExtra(KEY_SOUND)).apply();
            viewModel.enabled.setValue(true);
        });
    }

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

    @Override
    public final void initData() {
        String key = getIntent().getStringExtra(KEY_SOUND);
        // key_sound must be present, since equals is called on it; comparing this way round also
        // handles no saved sound, as a key never equals null.
        if (key.equals(PrefsProvider.get(this).getString("sound_enabled", null))) {
            viewModel.enabled.setValue(true);
        }
        String path = "sound/" + key + ".zip";
        if (Downloader.isDownloaded(path)) {
            // An existing file skips the download and is shown as complete at 100.
            viewModel.progress.setValue(100);
            return;
        }
        Downloader.download(path, new Downloader.Listener() {
            @Override
            public void onProgress(int progress) {
                viewModel.progress.setValue(progress);
            }

            @Override
            public void onDone(File file) {
            }

            @Override
            public void onFailed() {
                viewModel.progress.setValue(0);
            }
        });
    }
}
