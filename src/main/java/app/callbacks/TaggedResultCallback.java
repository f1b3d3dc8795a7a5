/*
 * Shared implementation for many callback interfaces: each instance holds one target and a kind
 * code. Most methods ignore kind and cast target to one fixed type, so an instance only works
 * through the method that matches its target; done and invoke branch on kind. The work covers
 * recording dropped events, store cleanup, sticker ordering, metadata relay, ad revenue reporting,
 * wiring analytics into crash breadcrumbs once a connector becomes available, and reopening the
 * setup guide after an activity result.
 */
package app.callbacks;

import analytics.PlaybackAnalyticsListener;

import analyticsevents.BlockingEventLogger;
import analyticsevents.BreadcrumbReceiver;
import analyticsevents.OriginEventLogger;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;
import android.util.Pair;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import adrevenue.RevenueHooks;

import adstats.Stats;

import breadcrumbs.BreadcrumbHandler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.inputmethod.keyboard.ui.model.fun.EmoticonModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel;
import com.bralerix.model.Sticker2;

import connector.EventConnector;

import core.CrashLogger;

import crashanalytics.AnalyticsListenerBridge;
import crashanalytics.AnalyticsProxy;

import deferred.ComponentProvider;
import deferred.DeferredComponent;

import events.DroppedEvent;

import functions.Callback2;
import functions.Callback5;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import keyboard.ImeSetup;
import keyboard.StickerStore;

import maxads.MaxAdHolder;

import maxloader.MaxLoadedAd;

import mediasource.SourceEvents;

import nativeads.NativeAdWrapper;

import persistence.EventStore;
import persistence.SqliteEventStore;

import player.PlayerApi;

import playerutil.EventListenerSet;

import setupui.SetupGuideFragment;

import stickers.StickerLoader;

import sync.LockGuard;

public final class TaggedResultCallback implements CallbackToFutureAdapter.Resolver, LockGuard.Section,
		SqliteEventStore.Mapper, EventListenerSet.Event, SourceEvents.Callback, DeferredComponent.Handler,
		OnPaidEventListener, MaxAdRevenueListener, WorkMan.WorkSubmitCallback, ActivityResultCallback,
		StickerLoader.Callback {
	public final Object target;
	public final int kind;

	public TaggedResultCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object apply(Object input) {
		SqliteEventStore databaseHelper = (SqliteEventStore) target;
		// Every row is recorded as dropped because it is too old.
		Cursor cursor = (Cursor) input;
		while (cursor.moveToNext()) {
			// Column 0 is read as an int and column 1 as a string; each row makes one record call,
			// and an empty cursor records nothing.
			int chatId = cursor.getInt(0);
			String uid = cursor.getString(1);
			databaseHelper.recordDroppedEvent(chatId, DroppedEvent.Reason.MESSAGE_TOO_OLD, uid);
		}
		// Returns null; the effect is the records written to the store.
		return null;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		// kind is ignored; every instance resolves the clear-options future on the camera control
		// in target.
		return Camera2CameraControl.resolveClearCaptureRequestOptions((Camera2CameraControl) target, completer);
	}

	@Override
	public Object execute() {
		// The section's result is whatever cleanUp returns.
		return ((EventStore) target).cleanUp();
	}

	@Override
	public void done(Object o) {
		// Kind 10 reorders downloaded stickers; any other kind delivers fetched emoticon items to
		// the listener in target.
		switch (kind) {
			case 10: {
				final Sticker2 sticker = (Sticker2) target;
				Class newDataType = (Class) o;
				List<Sticker2> downloadedStickerList = StickerStore.getInstance().getDownloadedStickers();
				// Moves the sticker to the front of the list.
				if (downloadedStickerList.contains(sticker)) {
					// Only the first equal entry is removed before the sticker is inserted at
					// index 0, so [a, s, b] becomes [s, a, b], and a list without s grows by one.
					final ListIterator<Sticker2> iterator = downloadedStickerList.listIterator();
					while (iterator.hasNext()) {
						Sticker2 sticker2 = iterator.next();
						if (sticker2.equals(sticker)) {
							iterator.remove();
							break;
						}
					}
				}
				downloadedStickerList.add(0, sticker);
				// The reordered list is handed back to the store's save method.
				StickerStore.getInstance().saveDownloadedStickers(downloadedStickerList);
				return;
			}
			default:
				EmoticonModel.deliverFetchedItems((FunContentModel.OnItemFetchedListener) target, (Pair) o);
				break;
		}
	}

	@Override
	public void invoke(Object listener) {
		// The default label is written first, but label order does not change matching: kind 4
		// relays metadata, and every other kind sends a DRM-keys-loaded event.
		switch (kind) {
			default:
				((PlaybackAnalyticsListener) listener).onDrmKeysLoaded();
				break;
			case 4:
				final Metadata metadata = (Metadata) target;
				((PlayerApi.Listener) listener).onMetadata(metadata);
				break;
		}
	}

	@Override
	public void onAdRevenuePaid(MaxAd maxAd) {
		final MaxAdHolder appLovinHelper = (MaxLoadedAd) target;
		final String oid = appLovinHelper.oid;
		// The hook is read once into a local, so the null check and the call use the same value.
		Callback2 onAdImpression = RevenueHooks.onAdImpression;
		if (onAdImpression != null) {
			onAdImpression.invoke(oid, maxAd);
		}
	}

	@Override
	public void onPaidEvent(AdValue adValue) {
		final NativeAdWrapper nativeAdImpl = (NativeAdWrapper) target;
		final String oid = nativeAdImpl.oid;
		final NativeAd nativeAd = nativeAdImpl.ad;
		// The unit id comes from the wrapper's adUnit, not from the ad object.
		final String adUnitId = nativeAdImpl.adUnit.getValue();
		final ResponseInfo responseInfo = nativeAdImpl.ad.getResponseInfo();
		// The response info may be null here; the adapter class name is then reported as null.
		final String mediationAdapterClassName =
				(responseInfo != null ? responseInfo.getMediationAdapterClassName() : null);

		Callback5 onAdPaidEvent = Stats.onAdPaidEvent;
		if (onAdPaidEvent != null) {
			onAdPaidEvent.invoke(oid, adValue, nativeAd, adUnitId, mediationAdapterClassName);
		}
	}

	@Override
	public void onAvailable(ComponentProvider provider) {
		final AnalyticsProxy firebaseAnalytics = (AnalyticsProxy) target;
		CrashLogger logger = CrashLogger.DEFAULT;
		logger.debug("AnalyticsConnector now available.");
		// The connector supplied by the provider backs the origin event logger, and later the
		// blocking adapter wraps that logger.
		final EventConnector analyticsConnector = (EventConnector) provider.get();
		final OriginEventLogger analyticsEventsLogger = new OriginEventLogger(analyticsConnector);
		OriginEventLogger firebaseEventLogger = analyticsEventsLogger;

		final AnalyticsListenerBridge crashlyticsOriginEventLogger = new AnalyticsListenerBridge();

		EventConnector.Handle registration;
		// "clx" is tried first, and a null handle means it failed. "crash" is tried next, and the
		// warning is logged only when that older origin succeeds.
		registration = analyticsConnector.registerListener("clx", crashlyticsOriginEventLogger);
		if (registration == null) {
			if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
				Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
						null);
			}
			// Falls back to the older origin.
			registration = analyticsConnector.registerListener("crash", crashlyticsOriginEventLogger);
			if (registration != null) {
				Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved "
						+ "performance and compatibility with Crashlytics, please update to the latest "
						+ "version.", null);
			}
		}

		if (registration != null) {
			logger.debug("Registered Firebase Analytics listener.");
			final BreadcrumbReceiver eventBroadcaster = new BreadcrumbReceiver();
			final TimeUnit eventUnit = TimeUnit.MILLISECONDS;
			BlockingEventLogger firebaseEventLoggerAdapter = new BlockingEventLogger(firebaseEventLogger);
			// Under the proxy's lock, every pending handler is registered with the new receiver,
			// and the same receiver and blocking logger go to both the listener bridge and the
			// proxy.
			synchronized (firebaseAnalytics) {
				for (BreadcrumbHandler event : (ArrayList<BreadcrumbHandler>) firebaseAnalytics.pendingHandlers) {
					eventBroadcaster.registerHandler(event);
				}
				crashlyticsOriginEventLogger.breadcrumbReceiver = eventBroadcaster;
				crashlyticsOriginEventLogger.eventReceiver = firebaseEventLoggerAdapter;

				firebaseAnalytics.breadcrumbSource = eventBroadcaster;
				firebaseAnalytics.eventLogger = firebaseEventLoggerAdapter;
			}
		} else {
			// Reached only when both origins return null; the proxy keeps its previous breadcrumb
			// source and event logger.
			logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
		}

	}

	@Override
	public void onActivityResult(Object o) {
		final SetupGuideFragment fragment = (SetupGuideFragment) target;
		ActivityResult result = (ActivityResult) o;
		// A null result returns at once, before any readiness check.
		if (result == null) {
			return;
		}
		// The guide is reopened, with the saved pending arguments, only after an OK result that
		// still leaves the IME not ready.
		if (result.getResultCode() != Activity.RESULT_OK) {
			return;
		}
		// The readiness check runs only for OK results, because of the return above it.
		if (ImeSetup.isReady(fragment.requireContext())) {
			return;
		}
		fragment.showSetupGuide(fragment.pendingSource, fragment.pendingMode, fragment.pendingExtra);
	}
}
