package com.bralerix.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.observers.ViewStateObserver;
import app.observers.ViewUpdateObserver;
import base.BindingActivity;
import databinding.Sticker2ContentBinding;
import sticker.StickerState;

/** A sticker pack's download and add state, its progress and the result handed back to the caller. */
public final class Sticker2ContentActivity extends BindingActivity {
    public static final Companion Companion = new Companion();
    public Sticker2ContentViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        return Sticker2ContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupObservers() {
        viewModel = new ViewModelProvider(this).get(Sticker2ContentViewModel.class);
        viewModel.result.observe(this, new ViewStateObserver(this, 2));
        viewModel.state.observe(this, new ViewUpdateObserver(this, 3));
        viewModel.progress.observe(this, new app.ui.observers.ViewStateObserver(this, 4));
    }

    public static final class Companion {
    }

    public static final class WhenMappings {
        public static final int[] $SwitchMap$sticker$StickerState = new int[StickerState.values().length];

        static {
            $SwitchMap$sticker$StickerState[StickerState.DOWNLOAD.ordinal()] = 1;
            $SwitchMap$sticker$StickerState[StickerState.DOWNLOADING.ordinal()] = 2;
            $SwitchMap$sticker$StickerState[StickerState.ADD.ordinal()] = 3;
            $SwitchMap$sticker$StickerState[StickerState.ADDED.ordinal()] = 4;
        }
    }
}
