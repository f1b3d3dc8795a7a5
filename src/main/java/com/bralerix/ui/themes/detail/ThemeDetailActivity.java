/*
 * Theme page on BindingActivity: setupObservers fetches the view model, shows the item's name,
 * points both the download and the action label at the same download(), listens for fragment
 * results under DownloadProgressHolder.REQUEST_KEY and hands three flags to observer objects.
 * initData logs a show event with the key_source and key_push extras. applyTheme starts
 * KeyboardTryActivity with the theme's key and finishes this page.
 */
package com.bralerix.ui.themes.detail;

import android.content.Intent;
import android.widget.Toast;

import androidx.camera.core.internal.TargetCallbacks;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.KeyboardTryActivity;

import analytics.Analytics;
import app.observers.ViewUpdateObserver;
import base.BindingActivity;
import databinding.ThemeDetailBinding;
import download.DownloadProgressHolder;
import event.EventParams;

/** A theme opened by key (extras key_item, key_source, key_push); its download shows in DownloadProgressHolder. */
public final class ThemeDetailActivity extends BindingActivity {
    public static final Companion Companion = new Companion();
    private ThemeDetailViewModel viewModel;

    public final ThemeDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final ViewBinding createBinding() {
        return ThemeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupObservers() {
        viewModel = new ViewModelProvider(this).get(ThemeDetailViewModel.class);
        ((ThemeDetailBinding) getBinding()).descTV.setText(viewModel.item.name);
        ((ThemeDetailBinding) getBinding()).tvDownload.setOnClickListener(v -> viewModel.download());
        ((ThemeDetailBinding) getBinding()).tvAction.setOnClickListener(v -> viewModel.download());
        // With this activity as lifecycle owner, a result is delivered only while the activity is
        // at least started.
        getSupportFragmentManager().setFragmentResultListener(DownloadProgressHolder.REQUEST_KEY, this, new TargetCallbacks(this));
        viewModel.downloading.observe(this, new app.observers.ViewStateObserver(this, 7));
        viewModel.failed.observe(this, new ViewUpdateObserver(this, 7));
        viewModel.loading.observe(this, new app.ui.observers.ViewStateObserver(this, 8));
    }

    @Override
    public final void initData() {
        Analytics.logEvent(this, "theme_detail_page", "show", new EventParams.Builder()
                .put("source", getIntent().getStringExtra("key_source"))
                .put("push", String.valueOf(getIntent().getIntExtra("key_push", 0))));
    }

    public final void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /** Opens the try screen with this theme; source says where the apply came from. */
    public final void applyTheme(String source) {
        Intent intent = new Intent(this, KeyboardTryActivity.class);
        intent.putExtra("type", "theme");
        // The try screen receives the item's key under "name", not its display name.
        intent.putExtra("name", viewModel.item.key);
        intent.putExtra("key_source", source);
        startActivity(intent);
        // Finishing removes this page from the back stack, so leaving the try screen returns to
        // whatever opened it.
        finish();
    }

    public static final class Companion {
    }
}
