/*
 * Drives a sticker pack through its states. initData picks ADDED, ADD or DOWNLOAD; download moves
 * it through DOWNLOADING to ADD, or back to DOWNLOAD; add, reached from both the add and apply
 * buttons, records the pack, hands it back as the result intent and ends in ADDED. Every change
 * goes into Sticker2ContentViewModel, whose LiveData the observers render, and setupObservers
 * creates that view model, so it must run before initData and before any click.
 */
package com.bralerix.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bralerix.model.Sticker2;

import java.io.File;

import app.callbacks.TaggedResultCallback;
import app.observers.ViewStateObserver;
import app.observers.ViewUpdateObserver;
import base.BindingActivity;
import databinding.Sticker2ContentBinding;
import download.Downloader;
import keyboard.StickerStore;
import sticker.StickerState;

/**
 * A sticker pack's download and add state, its progress and the result handed back to the caller.
 * The pack (extra key_sticker, a Sticker2) downloads sticker/<key>.zip; Add or Apply saves it
 * among the downloaded stickers.
 */
public final class Sticker2ContentActivity extends BindingActivity {
    public static final Companion Companion = new Companion();
    public static final String KEY_STICKER = "key_sticker";
    public Sticker2ContentViewModel viewModel;
    private Sticker2 sticker;

    @Override
    public final void initViews() {
        Sticker2ContentBinding binding = (Sticker2ContentBinding) getBinding();
        binding.downloadButton.setOnClickListener(v -> download());
        binding.addButton.setOnClickListener(v -> add());
        binding.btnApply.setOnClickListener(v -> add());
    }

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

    @Override
    public final void initData() {
        sticker = (Sticker2) getIntent().getSerializableExtra(KEY_STICKER);
        // The checks run in order, so a pack already among the downloaded stickers shows ADDED
        // even if its zip file is gone; membership goes by Sticker2's equals.
        viewModel.state.setValue(StickerStore.getInstance().getDownloadedStickers().contains(sticker) ? StickerState.ADDED
                : Downloader.isDownloaded(path()) ? StickerState.ADD : StickerState.DOWNLOAD);
    }

    private String path() {
        return "sticker/" + sticker.key + ".zip";
    }

    private void download() {
        // DOWNLOADING is set before the request starts, so the screen changes at once; progress
        // then streams into its own LiveData.
        viewModel.state.setValue(StickerState.DOWNLOADING);
        Downloader.download(path(), new Downloader.Listener() {
            @Override
            public void onProgress(int progress) {
                viewModel.progress.setValue(progress);
            }

            @Override
            public void onDone(File file) {
                viewModel.state.setValue(StickerState.ADD);
            }

            @Override
            public void onFailed() {
                // A failed download returns to the starting DOWNLOAD state.
                viewModel.state.setValue(StickerState.DOWNLOAD);
            }
        });
    }

    /** Kind 10 puts the sticker first among the downloaded ones. */
    private void add() {
        new TaggedResultCallback(sticker, 10).done(null);
        // The result intent carries the same sticker under key_sticker, so the caller can tell
        // which pack was added.
        viewModel.result.setValue(new Intent().putExtra(KEY_STICKER, sticker));
        viewModel.state.setValue(StickerState.ADDED);
    }

    public static final class Companion {
    }

    public static final class WhenMappings {
        /**
         * Holds each StickerState's number, 1 to 4, indexed by ordinal and filled once when the
         * class loads.
         */
        public static final int[] $SwitchMap$sticker$StickerState = new int[StickerState.values().length];

        static {
            $SwitchMap$sticker$StickerState[StickerState.DOWNLOAD.ordinal()] = 1;
            $SwitchMap$sticker$StickerState[StickerState.DOWNLOADING.ordinal()] = 2;
            $SwitchMap$sticker$StickerState[StickerState.ADD.ordinal()] = 3;
            $SwitchMap$sticker$StickerState[StickerState.ADDED.ordinal()] = 4;
        }
    }
}
