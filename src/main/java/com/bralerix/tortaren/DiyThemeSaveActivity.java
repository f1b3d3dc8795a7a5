/*
 * Builds the save screen from DiyThemeSaveViewModel: onCreate looks up the theme, starts its
 * preview load and binds each LiveData to an observer that draws it, while the Apply text only
 * sets exit to true. The view model outlives rotation, so the lookup and load happen once, and the
 * re-created activity gets the held values when it observes again. finish reports the outcome from
 * returnOnFinish, which starts true.
 */
package com.bralerix.tortaren;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.observers.ViewUpdateObserver;
import app.tortaren.callbacks.ErrorToastObserver;
import app.tortaren.callbacks.PreviewBackgroundObserver;
import app.tortaren.callbacks.PreviewColorObserver;
import app.ui.observers.ContentUpdateObserver;
import app.ui.observers.ProgressStateObserver;
import app.ui.observers.ViewStateObserver;
import databinding.DiyThemeSaveBinding;
import diyapply.DiyApplyStatus;
import preview.PreviewHolder;
import theme.AppTracker;

/**
 * Previews a saved DIY theme (intent extra key_diy_theme names it) and applies it on exit. The
 * result is RESULT_OK when it was applied and the try-out screen opened, else RESULT_CANCELED.
 */
public final class DiyThemeSaveActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public PreviewHolder mPreviewHolder;
    public boolean returnOnFinish = true;
    private DiyThemeSaveBinding binding;
    private DiyThemeSaveViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DiyThemeSaveBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        mPreviewHolder = new PreviewHolder(binding.root);
        viewModel = new ViewModelProvider(this).get(DiyThemeSaveViewModel.class);
        // A null themeInfo marks a fresh view model; when no DIY theme matches the extra it stays
        // null, so a later recreation looks again.
        if (viewModel.themeInfo == null) {
            viewModel.themeInfo = AppTracker.Companion.instance.findDiyTheme(getIntent().getStringExtra("key_diy_theme"));
            viewModel.applyStatus.setValue(DiyApplyStatus.APPLY);
            // Without a found theme nothing is loaded and the previews stay empty, though
            // applyStatus is still APPLY.
            if (viewModel.themeInfo != null) viewModel.load(getApplicationContext());
        }
        viewModel.keyboardBackground.observe(this, new PreviewBackgroundObserver(this, 0));
        viewModel.functionKeyBackground.observe(this, new PreviewBackgroundObserver(this, 1));
        viewModel.keyBackground.observe(this, new ViewUpdateObserver(this, 1));
        viewModel.previewDrawable.observe(this, new ViewStateObserver(this, 3));
        viewModel.dividerColor.observe(this, new PreviewColorObserver(this, 0));
        viewModel.functionKeyColor.observe(this, new PreviewColorObserver(this, 1));
        viewModel.dataError.observe(this, ErrorToastObserver.instance);
        viewModel.applyStatus.observe(this, new ProgressStateObserver(this, 3));
        viewModel.exit.observe(this, new ContentUpdateObserver(this, 3));
        binding.tvDiyThemeSaveApply.setOnClickListener(v -> viewModel.exit.setValue(true));
    }

    public DiyThemeSaveBinding getBinding() {
        return binding;
    }

    public DiyThemeSaveViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void finish() {
        // Setting the result inside finish covers every way out, back included; it stays
        // RESULT_CANCELED unless returnOnFinish was cleared first.
        setResult(returnOnFinish ? RESULT_CANCELED : RESULT_OK);
        super.finish();
    }
}
