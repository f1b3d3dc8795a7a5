package com.bralerix.emoticon.ui.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.observers.DataErrorObserver;
import app.observers.ViewUpdateObserver;
import app.ui.observers.ContentUpdateObserver;
import app.ui.observers.ProgressStateObserver;
import base.BindingActivity;
import databinding.EmoticonContentBinding;
import ui.emoticon.viewmodel.EmoticonDetailViewModel;
import ui.emoticon.viewmodel.EmoticonDetailViewModelFactory;
import ui.emoticon.viewmodel.EmoticonDownloadState;

/** An emoticon pack (intent extra key_emoticon, an EmoticonEntity): its icon, title, emoticons and download state. */
public final class EmoticonContentActivity extends BindingActivity {
    public static final Companion Companion = new Companion();
    public EmoticonDetailViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        return EmoticonContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        ((EmoticonContentBinding) getBinding()).emoticonList.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public final void setupObservers() {
        viewModel = new ViewModelProvider(this, new EmoticonDetailViewModelFactory(getIntent())).get(EmoticonDetailViewModel.class);
        viewModel.imageData.observe(this, new app.observers.ViewStateObserver(this, 0));
        viewModel.resourceIdData.observe(this, id -> ((EmoticonContentBinding) getBinding()).ivIcon.setImageResource((Integer) id));
        viewModel.titleData.observe(this, new ViewUpdateObserver(this, 0));
        viewModel.arrayLiveData.observe(this, new ContentUpdateObserver(this, 1));
        viewModel.progressData.observe(this, new ProgressStateObserver(this, 1));
        viewModel.statusData.observe(this, new app.ui.observers.ViewStateObserver(this, 1));
        viewModel.errorData.observe(this, DataErrorObserver.instance);
    }

    public static final class Companion {
    }

    public static final class WhenMappings {
        public static final int[] $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState = new int[EmoticonDownloadState.values().length];

        static {
            $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState[EmoticonDownloadState.DOWNLOAD.ordinal()] = 1;
            $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState[EmoticonDownloadState.ADD.ordinal()] = 2;
            $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState[EmoticonDownloadState.DOWNLOADING.ordinal()] = 3;
            $SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState[EmoticonDownloadState.ADDED.ordinal()] = 4;
        }
    }
}
