/*
 * Theme page on BindingActivity: createBinding inflates the layout, and setupObservers fetches the
 * view model, fills in the name, wires both buttons to it and subscribes to its live data.
 * Progress is written straight into the bar and a percent label, and the other values go to
 * observer objects. WhenMappings holds a case number for each ThemeDownloadState, indexed by
 * ordinal.
 */
package com.bralerix.ui.theme.detail;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.observers.ViewStateObserver;
import app.observers.ViewUpdateObserver;
import app.ui.observers.ContentUpdateObserver;
import app.ui.observers.ProgressStateObserver;
import base.BindingActivity;
import databinding.ThemeContentBinding;
import download.ThemeDownloadState;

/** A theme (extra key_item) with its avatar, preview, size and download state; Download fetches it, Apply hands its key as themePackage, which opens the try screen. */
public final class ThemeContentActivity extends BindingActivity {
    public static final int REQUEST_CODE = 0;
    public static final int CLASS_INIT = REQUEST_CODE;
    public ThemeContentViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        return ThemeContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupObservers() {
        // Because it comes from the activity's ViewModelProvider, the same instance, with its item
        // and download state, is returned after a configuration change.
        viewModel = new ViewModelProvider(this).get(ThemeContentViewModel.class);
        ThemeContentBinding binding = (ThemeContentBinding) getBinding();
        binding.tvName.setText(viewModel.item.name);
        binding.btnDownload.setOnClickListener(v -> viewModel.download());
        binding.btnApply.setOnClickListener(v -> viewModel.themePackage.setValue(viewModel.item.key));
        viewModel.progress.observe(this, progress -> {
            // progress holds a whole percent, e.g. 42 sets the bar to 42 and the label to "42%".
            binding.downloadProgress.setProgress(progress);
            binding.tvProgress.setText(progress + "%");
        });
        viewModel.avatar.observe(this, new ViewStateObserver(this, 5));
        viewModel.preview.observe(this, new ViewUpdateObserver(this, 6));
        viewModel.size.observe(this, new ContentUpdateObserver(this, 6));
        viewModel.state.observe(this, new ProgressStateObserver(this, 5));
        viewModel.themePackage.observe(this, new app.ui.observers.ViewStateObserver(this, 7));
    }

    public static final class WhenMappings {
        /**
         * One slot per enum constant; a constant not given a number below keeps 0.
         */
        public static final int[] $SwitchMap$download$ThemeDownloadState = new int[ThemeDownloadState.values().length];

        static {
            // e.g. DOWNLOAD's ordinal slot holds 1 and LOADING's holds 6, so a lookup by ordinal
            // gives a fixed case number whatever order the enum declares its constants in.
            $SwitchMap$download$ThemeDownloadState[ThemeDownloadState.DOWNLOAD.ordinal()] = 1;
            $SwitchMap$download$ThemeDownloadState[ThemeDownloadState.UNLOCK.ordinal()] = 2;
            $SwitchMap$download$ThemeDownloadState[ThemeDownloadState.DOWNLOADING.ordinal()] = 3;
            $SwitchMap$download$ThemeDownloadState[ThemeDownloadState.DOWNLOADED.ordinal()] = 4;
            $SwitchMap$download$ThemeDownloadState[ThemeDownloadState.PENDING.ordinal()] = 5;
            $SwitchMap$download$ThemeDownloadState[ThemeDownloadState.LOADING.ordinal()] = 6;
        }
    }
}
