/*
 * Font page on BindingActivity. The font travels as a Serializable extra under KEY_FONT: newIntent
 * puts it there, and both the Apply handler and the view model read it. setupObservers creates the
 * view model and subscribes observer objects to content, progress and applied. initData then
 * writes progress, so it needs setupObservers to have run first.
 */
package com.bralerix.zallerio;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bralerix.zallerio.model.ZalleRioResouce;

import app.ui.observers.ContentUpdateObserver;
import app.ui.observers.ProgressStateObserver;
import app.ui.observers.ViewStateObserver;
import app.ui.observers.ZalleRioManager;
import base.BindingActivity;
import databinding.CoolFontBinding;

/**
 * A cool font's page: its preview text, download progress, and the try screen once applied. A cool
 * font has nothing to download, so Apply shows at once; it adds and applies the font.
 */
public final class ZalleRioContentActivity extends BindingActivity {
    public static final Companion Companion = new Companion();
    /**
     * ZalleRioContentViewModel also reads this key from its SavedStateHandle, so both sides must
     * use the same constant.
     */
    static final String KEY_FONT = "key_zallerio";
    public boolean returnOnFinish = true;
    public ZalleRioContentViewModel viewModel;

    @Override
    public final void initViews() {
        ((CoolFontBinding) getBinding()).btnApply.setOnClickListener(v -> {
            // Read from the intent on every tap rather than kept in a field; a missing extra gives
            // null.
            ZalleRioResouce font = (ZalleRioResouce) getIntent().getSerializableExtra(KEY_FONT);
            ZalleRioManager.getInstance().addFont(this, font);
            ZalleRioManager.getInstance().applyFont(this, font);
            // Set after both manager calls have returned, so the observer reacts to a font that is
            // already added and applied.
            viewModel.applied.setValue(true);
        });
    }

    @Override
    public final ViewBinding createBinding() {
        return CoolFontBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupObservers() {
        viewModel = new ViewModelProvider(this).get(ZalleRioContentViewModel.class);
        viewModel.content.observe(this, new ContentUpdateObserver(this, 0));
        viewModel.progress.observe(this, new ProgressStateObserver(this, 0));
        viewModel.applied.observe(this, new ViewStateObserver(this, 0));
    }

    @Override
    public final void initData() {
        viewModel.progress.setValue(100);
    }

    public static final class Companion {
        public final Intent newIntent(Context context, ZalleRioResouce font) {
            return new Intent(context, ZalleRioContentActivity.class).putExtra(KEY_FONT, font);
        }
    }
}
