/*
 * BindingActivity subclass that builds its view model from the launching intent in setupObservers,
 * binds each LiveData to an observer and registers an ad listener that releaseResources removes.
 * initData then restores the saved state, and an added flag in preferences wins over a downloaded
 * file. A download reports progress into progressData and moves the state to stateAdd on success
 * or to 0 on failure. The rewarded ad is loaded on demand, and unlockPending carries an Unlock tap
 * across that load.
 */
package com.bralerix.emoticon.ui.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.io.File;

import ads.ThemeAdManager;
import ads.callback.AdListener;
import app.observers.DataErrorObserver;
import app.observers.ViewUpdateObserver;
import app.ui.observers.ContentUpdateObserver;
import app.ui.observers.ProgressStateObserver;
import base.BindingActivity;
import databinding.EmoticonContentBinding;
import download.Downloader;
import prefs.PrefsProvider;
import ui.emoticon.viewmodel.EmoticonDetailViewModel;
import ui.emoticon.viewmodel.EmoticonDetailViewModelFactory;
import ui.emoticon.viewmodel.EmoticonDownloadState;

/**
 * An emoticon pack (intent extra key_emoticon, an EmoticonEntity): its icon, title, emoticons and
 * download state. Download fetches emoticon/<key>.zip; Unlock shows the rewarded ad, and only its
 * reward adds the pack, saved in preferences.
 */
public final class EmoticonContentActivity extends BindingActivity {
    public static final Companion Companion = new Companion();
    public EmoticonDetailViewModel viewModel;
    /** An Unlock tap waits for its ad to load, then shows it. */
    private boolean unlockPending;
    /**
     * The listener is added in setupObservers and removed in releaseResources, so it stays
     * registered for the activity's lifetime.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoadError(String oid, String errorMsg) {
            // A failed load drops the pending tap, so a later successful load does not show the ad
            // unasked.
            unlockPending = false;
        }

        @Override
        public void onAdLoadStarted(String oid) {
        }

        @Override
        public void onAdLoaded(String oid) {
            // The ad is shown only when an Unlock tap is waiting; a load that completes with no
            // pending tap shows nothing.
            if (unlockPending) {
                unlockPending = false;
                ThemeAdManager.INSTANCE.show(EmoticonContentActivity.this);
            }
        }

        @Override
        public void onAdShowed(String oid) {
        }

        @Override
        public void onAdFailedToShow(String oid, String errorMsg) {
        }

        @Override
        public void onRewardEarned(String oid) {
            // The reward counts only while the state is stateAdd, which a finished or earlier
            // download sets; a reward in any other state is dropped.
            if (viewModel.state == viewModel.stateAdd) {
                // The flag is keyed by the pack key, so initData restores the added state on the
                // next open.
                PrefsProvider.get(EmoticonContentActivity.this).edit().putBoolean(addedKey(), true).apply();
                setAdded();
            }
        }

        @Override
        public void onAdClosed(String oid) {
        }
    };

    @Override
    public final ViewBinding createBinding() {
        return EmoticonContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        ((EmoticonContentBinding) getBinding()).emoticonList.setLayoutManager(new GridLayoutManager(this, 3));
        ((EmoticonContentBinding) getBinding()).btnDownload.setOnClickListener(v -> download());
        ((EmoticonContentBinding) getBinding()).btnUnlock.setOnClickListener(v -> {
            // A ready ad is shown at once; otherwise the tap is remembered and onAdLoaded shows
            // the ad when it arrives.
            if (ThemeAdManager.INSTANCE.isLoaded()) {
                ThemeAdManager.INSTANCE.show(this);
            } else {
                unlockPending = true;
                ThemeAdManager.INSTANCE.load(this, null);
            }
        });
    }

    @Override
    public final void setupObservers() {
        // setupObservers runs after initViews and before initData, so viewModel exists by the time
        // initData or any click reads it.
        viewModel = new ViewModelProvider(this, new EmoticonDetailViewModelFactory(getIntent())).get(EmoticonDetailViewModel.class);
        viewModel.imageData.observe(this, new app.observers.ViewStateObserver(this, 0));
        viewModel.resourceIdData.observe(this, id -> ((EmoticonContentBinding) getBinding()).ivIcon.setImageResource((Integer) id));
        viewModel.titleData.observe(this, new ViewUpdateObserver(this, 0));
        viewModel.arrayLiveData.observe(this, new ContentUpdateObserver(this, 1));
        viewModel.progressData.observe(this, new ProgressStateObserver(this, 1));
        viewModel.statusData.observe(this, new app.ui.observers.ViewStateObserver(this, 1));
        viewModel.errorData.observe(this, DataErrorObserver.instance);
        ThemeAdManager.INSTANCE.addListener(adListener);
    }

    /** Reopened: a pack added before is ADDED, one downloaded before is ADD. */
    @Override
    public final void initData() {
        // An intent without an emoticon keeps the default state, since path and addedKey both
        // dereference the emoticon.
        if (viewModel.emoticon == null) {
            return;
        }
        // Worked case: a pack downloaded but never rewarded shows stateAdd. A pack both added and
        // downloaded shows as added, because the preference is checked first.
        if (PrefsProvider.get(this).getBoolean(addedKey(), false)) {
            setAdded();
        } else if (Downloader.isDownloaded(path())) {
            setState(viewModel.stateAdd);
        }
    }

    @Override
    public final void releaseResources() {
        ThemeAdManager.INSTANCE.removeListener(adListener);
    }

    private String path() {
        // The download path comes from the pack key; for example, key abc gives emoticon/abc.zip.
        return "emoticon/" + viewModel.emoticon.key + ".zip";
    }

    private String addedKey() {
        return "emoticon_added_" + viewModel.emoticon.key;
    }

    private void setState(int state) {
        // This is the only line in this class that writes viewModel.state, and each write is
        // followed by updateStatus.
        viewModel.state = state;
        viewModel.updateStatus();
    }

    /** updateStatus shows a pack of type 1 as ADDED. */
    private void setAdded() {
        // The type is set before setState, so updateStatus already sees 1.
        viewModel.emoticon.type = 1;
        setState(0);
    }

    private void download() {
        // The state moves to downloading before the request starts, so the status changes at once.
        setState(viewModel.stateDownloading);
        Downloader.download(path(), new Downloader.Listener() {
            @Override
            public void onProgress(int progress) {
                // setValue requires the main thread, so the Downloader's progress callbacks must
                // arrive there.
                viewModel.progressData.setValue(progress);
            }

            @Override
            public void onDone(File file) {
                setState(viewModel.stateAdd);
            }

            @Override
            public void onFailed() {
                // A failure sets state 0, the same value setAdded uses but without changing the
                // type.
                setState(0);
            }
        });
    }

    public static final class Companion {
    }

    public static final class WhenMappings {
        /**
         * The array is indexed by each state's ordinal. Each listed state gets a case number from
         * 1 to 4, and any unlisted state stays 0.
         */
        public static final int[] $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState = new int[EmoticonDownloadState.values().length];

        static {
            $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState[EmoticonDownloadState.DOWNLOAD.ordinal()] = 1;
            $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState[EmoticonDownloadState.ADD.ordinal()] = 2;
            $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState[EmoticonDownloadState.DOWNLOADING.ordinal()] = 3;
            $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState[EmoticonDownloadState.ADDED.ordinal()] = 4;
        }
    }
}
