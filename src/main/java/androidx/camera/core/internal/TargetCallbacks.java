/*
 * Forwards events from several listener and callback interfaces to one stored target object, and
 * holds no state besides that target. Each method casts target to the type it serves and hands the
 * event on. Cursor rows become dropped-event records in an EventStore, and a future's completer
 * goes to YuvToJpegProcessor. Dialog clicks, fragment results, app set ids, rewards and player
 * events reach their activity, holder, callback or engine. onVisibilityChanged mirrors a loading
 * state onto an ad panel's loading view and ad container.
 */
package androidx.camera.core.internal;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;

import com.chartboost.sdk.impl.AppSetIdHolder;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import adloader.BannerAds;

import ads.callback.FullScreenAdCallback;

import dialogs.DialogAction;
import dialogs.MessageDialog;

import java.util.Objects;

import loading.LoadingMonitor;

import loss.DropRecord;

import media.PlaybackEngine;
import media.PlayerControl;

import panels.AdPanelFragment;

import persistence.EventStore;

import runtime.Checks;

import transport.Encoding;

import util.EventFlags;
import util.ListenerRegistry;

/**
 * target is what each callback casts to its own type. Calling a method whose cast does not
 * match target throws ClassCastException.
 */
public final class TargetCallbacks implements CallbackToFutureAdapter.Resolver, OnSuccessListener, EventStore.QueryFunction, ListenerRegistry.FinishedEvent,
        OnUserEarnedRewardListener, LoadingMonitor.Listener, MessageDialog.ButtonCallback, FragmentResultListener {
    public final Object target;

    public TargetCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        EventStore store = (EventStore)this.target;
        Cursor cursor = (Cursor)object;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        // Fails with NullPointerException before any row is read if target is null, since the cast
        // above lets null through.
        Objects.requireNonNull(store);
        // Each row's column 0 is a count and column 1 a log source, recorded with reason
        // MAX_RETRIES_REACHED; the function always returns null.
        while(cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDropped(count, DropRecord.Reason.MAX_RETRIES_REACHED, logSource);
        }
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return YuvToJpegProcessor.resolveClose(((YuvToJpegProcessor)this.target), completer);
    }

    @Override  // MessageDialog.ButtonCallback
    public final void onClick(MessageDialog dialog, DialogAction action) {
        // Neither dialog nor action is read, so every button that reaches this callback triggers
        // onPositiveAction.
        BaseActivity activity = (TortaRenActivity)this.target;
        int[] tabIds = TortaRenActivity.TAB_IDS;
        activity.onPositiveAction();
    }

    @Override  // ListenerRegistry.FinishedEvent
    public final void invoke(Object object, EventFlags flags) {
        PlaybackEngine engine = (PlaybackEngine)this.target;
        PlayerControl.Listener listener = (PlayerControl.Listener)object;
        PlayerControl player = engine.player;
        // The listener receives a new Events wrapper around the given flags on each call.
        listener.onEvents(new PlayerControl.Events(flags));
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        ThemeDetailActivity activity = (ThemeDetailActivity)this.target;
        ThemeDetailActivity.Companion companion = ThemeDetailActivity.Companion;
        // All three checks run before the bundle is read, so a null activity, key or bundle throws
        // here.
        Checks.checkParameterNotNull(activity, "this$0");
        Checks.checkParameterNotNull(requestKey, "<anonymous parameter 0>");
        Checks.checkParameterNotNull(bundle, "bundle");
        // Only the result code "apply_theme" applies a theme; any other value does nothing.
        if(Checks.areEqual(bundle.getString("result_code_result"), "apply_theme")) {
            activity.applyTheme("popup");
        }
    }

    @Override
    public final void onSuccess(Object object) {
        ((AppSetIdHolder)this.target).setAppSetIdInfo(((AppSetIdInfo)object));
    }

    public final void onVisibilityChanged(int visibility) {
        int empty = 0;
        AdPanelFragment fragment = (AdPanelFragment)this.target;
        View loadingView = fragment.loadingView;
        // The loading view, when present, takes the same visibility value that was passed in.
        if(loadingView != null) {
            loadingView.setVisibility(visibility);
        }
        // While the loading view is shown the ad container is emptied; otherwise a banner is
        // shown in it.
        if(visibility == View.VISIBLE) {
            // Removal is skipped for an already empty container, and any exception from it is
            // printed and not rethrown.
            ViewGroup container = fragment.adContainer;
            if(container != null) {
                try {
                    if(container.getChildCount() == 0) {
                        empty = 1;
                    }
                    if(empty == 0) {
                        container.removeAllViews();
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            // Any value other than VISIBLE, such as GONE, shows a banner; requireActivity throws
            // IllegalStateException if the fragment is not attached.
            BannerAds.INSTANCE.show(fragment.adContainer, fragment.requireActivity());
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        FullScreenAdCallback callback = (FullScreenAdCallback)this.target;
        // rewardItem is not read; the reward is only reported to the callback after target is
        // checked for null.
        Checks.checkParameterNotNull(callback, "$callback");
        callback.onRewardEarned();
    }
}
