/*
 * Adapts one target object to several callback interfaces, and the interface method that is called
 * decides how target is cast. attachCompleter uses kind to choose among three camera resolvers,
 * while accept, onAdRevenuePaid and onPaidEvent ignore kind and cast target directly, so an
 * instance only works through the method that matches the target it was built with. The ad
 * callbacks pass the ad's oid and revenue data on to static hooks, and do nothing while a hook is
 * null.
 */
package app.callbacks;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import admob.RewardedAdWrapper;

import adrevenue.RevenueHooks;

import adstats.Stats;

import applovin.MaxRevenueAd;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import functions.Callback2;
import functions.Callback5;

import keyboard.Tasks;

import maxads.MaxAdHolder;

import playerutil.ValueConsumer;

public final class PaidEventCallback implements CallbackToFutureAdapter.Resolver, ValueConsumer, OnPaidEventListener,
		MaxAdRevenueListener, Tasks.ItemCallback {
	public final Object target;
	public final int kind;

	public PaidEventCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		// Kinds 0 and 1 pick specific resolvers; any other kind resolves the fetch-data future.
		switch (kind) {
			case 0:
				return Camera2CameraControl.resolveAddCaptureRequestOptions((Camera2CameraControl) target, completer);
			case 1:
				return CameraRepository.resolveDeinit((CameraRepository) target, completer);
			default:
				return LiveDataObservable.resolveFetchData((LiveDataObservable) target, completer);
		}
	}

	@Override
	public void accept(Object listener) {
		// target holds the exception, and each dispatcher passed in reports it as a session
		// manager error.
		final Exception e = (Exception) target;
		((DrmSessionEventListener.EventDispatcher) listener).drmSessionManagerError(e);
	}

	@Override
	public void onAdRevenuePaid(MaxAd maxAd) {
		final MaxAdHolder appLovinHelper = (MaxRevenueAd) target;
		final String oid = appLovinHelper.oid;
		// The hook is read once into a local, so the null check and the call use the same value.
		Callback2 onAdImpression = RevenueHooks.onAdImpression;
		if (onAdImpression != null) {
			onAdImpression.invoke(oid, maxAd);
		}
	}

	@Override
	public void onPaidEvent(AdValue adValue) {
		final RewardedAdWrapper rewardedAdImpl = (RewardedAdWrapper) target;
		final String oid = rewardedAdImpl.oid;
		final RewardedAd rewardedAd = rewardedAdImpl.ad;
		final String adUnitId = rewardedAd.getAdUnitId();
		// The adapter class name is taken from the response info of the wrapped rewarded ad.
		final ResponseInfo responseInfo = rewardedAdImpl.ad.getResponseInfo();
		final String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();

		// Read once into a local for the same reason as the revenue hook: the check and the call
		// see one value.
		Callback5 onAdPaidEvent = Stats.onAdPaidEvent;
		if (onAdPaidEvent != null) {
			// Arguments go in this order: oid, ad value, ad object, unit id, adapter class name.
			onAdPaidEvent.invoke(oid, adValue, rewardedAd, adUnitId, mediationAdapterClassName);
		}
	}
}
