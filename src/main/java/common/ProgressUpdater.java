/*
 * Fills one ad slot of the try-out list. run starts a native ad load through NativeAdManager with
 * this object as listener. When the load ends, onAdLoaded takes the next ready ad and posts it,
 * paired with the slot index, to the view model's progressState. Every other callback is empty, so
 * a failed load leaves progressState as it was.
 */
package common;

import com.bralerix.ad.NativeAdManager;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import ads.callback.AdListener;
import kotlin.Pair;
import nativeads.LoadedNativeAd;
import tryout.TryoutKeyboardViewModel;

/** Loads a native ad for the try-out list's ad slot at index; a loaded ad goes to progressState. */
public final class ProgressUpdater implements Runnable, AdListener {
    public final TryoutKeyboardActivity activity;
    public final TryoutKeyboardViewModel viewModel;
    /**
     * Carried unchanged into the posted pair; being boxed, it may be null.
     */
    public final Integer index;

    public ProgressUpdater(TryoutKeyboardActivity activity, TryoutKeyboardViewModel viewModel, Integer index) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public void run() {
        NativeAdManager.INSTANCE.load(activity, this);
    }

    @Override
    public void onAdLoaded(String oid) {
        LoadedNativeAd ad = NativeAdManager.INSTANCE.nextAd();
        // When nextAd has no ad to give, nothing is posted and the slot keeps its earlier state.
        if (ad != null) {
            viewModel.progressState.setValue(new Pair<>(index, ad));
        }
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
    }

    @Override
    public void onAdLoadStarted(String oid) {
    }

    @Override
    public void onAdShowed(String oid) {
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
    }

    @Override
    public void onRewardEarned(String oid) {
    }

    @Override
    public void onAdClosed(String oid) {
    }
}
