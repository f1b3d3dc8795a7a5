/*
 * Many small callbacks share one class: each instance holds one target and a kind code, and the
 * interface method invoked, together with kind where that method branches, decides how target is
 * cast and used. apply either hands a camera provider to a controller or groups cursor rows into a
 * map of sets, and attachCompleter resolves camera options or a non-cancellation-propagating
 * future. The other methods relay cues or analytics events, react to keyboard setup results, start
 * pending topic syncs, cancel a scheduled future, report ad revenue, recompute vsync timing and
 * configure home tabs. Methods without a switch ignore kind.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import admob.RewardedInterstitialAdWrapper;

import adstats.Stats;

import analytics.PlaybackAnalyticsListener;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.FirebaseMessaging;

import functions.Callback2;
import functions.Callback5;

import futures.ObservableFuture;

import home.HomeFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import keyboard.ImeSetup;

import messaging.TopicSubscriber;

import pager.HomePagerAdapter;

import persistence.SqliteEventStore;

import player.PlayerApi;

import playerutil.EventListenerSet;

import tuples.ValuePair;

import video.FrameReleaseHelper;

import widgets.TabViewFactory;

public final class TaggedCallback implements CallbackToFutureAdapter.Resolver, Function, FragmentResultListener,
		SqliteEventStore.Mapper,
		EventListenerSet.Event, FrameReleaseHelper.DisplayHelper.Listener, OnSuccessListener, OnCompleteListener,
		OnPaidEventListener, TabLayoutMediator.TabConfigurationStrategy {
	public final Object target;
	/**
	 * Read only by apply, attachCompleter, invoke and onFragmentResult; the other callbacks cast
	 * target without checking it.
	 */
	public final int kind;

	public TaggedCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object apply(Object input) {
		// Only kind 2 reaches the camera controller; every other kind treats target as the map to
		// fill and input as a cursor.
		switch (kind) {
			case 2:
				return CameraController.onCameraProviderReady((CameraController) target, (ProcessCameraProvider) input);
			default:
				Map map = (Map) target;
				// Groups the key/value pair of every row under the id in the first column.
				Cursor cursor = (Cursor) input;
				while (cursor.moveToNext()) {
					long mediaSetId = cursor.getLong(0);
					// The long id is boxed to Long for both get and put, so lookups find sets
					// stored earlier. For example, rows (5,"a","1") and (5,"b","2") leave one key
					// 5 mapped to one set holding two entries.
					Set<SqliteEventStore.MetadataEntry> set = (Set<SqliteEventStore.MetadataEntry>) map.get(mediaSetId);
					if (set == null) {
						set = new HashSet<SqliteEventStore.MetadataEntry>();
						map.put(mediaSetId, set);
					}
					set.add(new SqliteEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
				}
				// The result is the map filled in place; an empty cursor leaves it unchanged.
				return null;
		}
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		switch (kind) {
			case 0:
				return Camera2CameraControl.resolveSetCaptureRequestOptions((Camera2CameraControl) target, completer);
			default:
				// Any kind other than 0 treats target as the future to be resolved.
				return Futures.resolveNonCancellationPropagating((ObservableFuture) target, completer);
		}
	}

	@Override
	public void invoke(Object listener) {
		// Kind 6 delivers the cue list; any other kind sends an analytics event with no data.
		switch (kind) {
			case 6:
				final List cues = (List) target;
				((PlayerApi.Listener) listener).onCues(cues);
				break;
			default:
				((PlaybackAnalyticsListener) listener).onAnalyticsEvent();
				break;
		}
	}

	@Override
	public void onFragmentResult(String requestKey, Bundle bundle) {
		// Kind 3 passes the result straight to a two-argument callback; any other kind treats
		// target as the keyboard setup activity.
		switch (kind) {
			case 3: {
				((Callback2) target).invoke(requestKey, bundle);
				break;
			}
			default: {
				final SetupKeyboardActivity context = (SetupKeyboardActivity) target;
				// A missing result code, or one that matches neither step, falls through to
				// handleUnknownResult.
				final String result = bundle.getString("result_code_setup");
				if (result != null) {
					switch (result) {
						case "result_step1": {
							ImeSetup.handleStepOne(context);
							Handler handler = context.messageHandler;
							if (handler != null) {
								// Message 0 goes out after 200 ms, and only when the handler
								// exists.
								handler.sendMessageDelayed(handler.obtainMessage(0), 200L);
							}
							// A zero delay still queues the runnable on the UI handler instead of
							// running it inline.
							context.uiHandler.postDelayed(new androidx.camera.core.impl.SetupHintAndSplashTickRunnable(context, 3), 0L);
							// Each handled step refreshes the step display and returns, so
							// handleUnknownResult is skipped.
							context.updateSetupSteps();
							return;
						}
						case "result_step2": {
							context.uiHandler.post(new androidx.activity.KeyboardPickerRunnable(context, 3));
							context.updateSetupSteps();
							return;
						}
						default:
							break;
					}
				}
				context.handleUnknownResult();
				break;
			}
		}
	}

	@Override
	public void onSuccess(Object o) {
		final FirebaseMessaging messaging = (FirebaseMessaging) target;
		TopicSubscriber task = (TopicSubscriber) o;
		// Nothing happens while auto-init is disabled or while no topic operation is waiting.
		if (messaging.autoInit.isEnabled()) {
			// Only sync when a topic operation is pending.
			if (task.store.peekNextOperation() != null) {
				boolean done;
				// The flag is read under the subscriber's own monitor; a sync starts with zero
				// delay only when none is scheduled or running.
				synchronized (task) {
					done = task.syncScheduledOrRunning;
				}
				if (!done) {
					task.syncWithDelay(0L);
				}
			}
		}
	}

	@Override
	public void onComplete(final Task task) {
		((ScheduledFuture) target).cancel(false);
	}

	@Override
	public void onPaidEvent(AdValue adValue) {
		final RewardedInterstitialAdWrapper rewardedInterstitialAdImpl = (RewardedInterstitialAdWrapper) target;
		final String mediationAdapterClassName =
				rewardedInterstitialAdImpl.ad.getResponseInfo().getMediationAdapterClassName();
		final String oid = rewardedInterstitialAdImpl.oid;
		final RewardedInterstitialAd rewardedInterstitialAd = rewardedInterstitialAdImpl.ad;
		final String adUnitId = rewardedInterstitialAd.getAdUnitId();
		// The hook is read once, so the null check and the call use the same value.
		Callback5 onAdPaidEvent = Stats.onAdPaidEvent;
		if (onAdPaidEvent != null) {
			onAdPaidEvent.invoke(oid, adValue, rewardedInterstitialAd, adUnitId, mediationAdapterClassName);
		}
	}

	public void onDisplayChanged(Display display) {
		final FrameReleaseHelper helper = (FrameReleaseHelper) target;
		long vsyncOffsetNs;
		if (display != null) {
			// The offset is 80% of the vsync duration.
			vsyncOffsetNs = (helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
		} else {
			Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
			// -9223372036854775807L marks both values as unset.
			vsyncOffsetNs = -9223372036854775807L;
			helper.vsyncDurationNs = -9223372036854775807L;
		}
		// Both branches set both fields, so the duration and offset always change together.
		helper.vsyncOffsetNs = vsyncOffsetNs;
	}

	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		final HomeFragment fragment = (HomeFragment) target;
		FragmentActivity activity = fragment.requireActivity();
		HomePagerAdapter adapter = fragment.homePagerAdapter;
		// The tab text is the second element of the adapter page at this position.
		CharSequence content = (CharSequence) ((ValuePair) adapter.pages.get(position)).second;
		com.google.android.exoplayer2.ui.HomeTabClickListener onClick = fragment.tabClickListener;
		tab.setCustomView(TabViewFactory.createTabView(activity, content));
		View tabView = tab.view;
		// The click listener is attached only when the tab has a view.
		if (tabView != null) {
			tabView.setOnClickListener(onClick);
		}
	}
}
