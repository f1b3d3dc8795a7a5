// Stand-in part of Google Mobile Ads (ad SDK, not served here): an ad exists only when a test hands one over with serveNextLoad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public abstract class ServedAd {
    private static final Map<Class<?>, ArrayDeque<ServedAd>> served = new HashMap<>();
    String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    private OnPaidEventListener paidListener;
    private FullScreenContentCallback contentCallback;
    private OnUserEarnedRewardListener rewardListener;
    private boolean shown;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Test hook: the next load of this ad's kind fills with it. */
    public static void serveNextLoad(ServedAd ad) {
        served.computeIfAbsent(ad.getClass(), k -> new ArrayDeque<>()).add(ad);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ServedAd> void fill(Class<T> type, String adUnitId, AdLoadCallback<T> callback) {
        ArrayDeque<ServedAd> queue = served.get(type);
        ServedAd ad = queue == null ? null : queue.poll();
        post(() -> {
            if (ad == null) {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
            } else {
                ad.adUnitId = adUnitId;
                callback.onAdLoaded((T) ad);
            }
        });
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { paidListener = listener; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { contentCallback = callback; }

    protected void present(Activity activity, OnUserEarnedRewardListener listener) {
        rewardListener = listener;
        if (contentCallback == null) return;
        if (shown) {
            contentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        contentCallback.onAdShowedFullScreenContent();
    }

    /** Test hook: the ad reports a paid impression. */
    public void reportPaid(AdValue value) {
        if (paidListener != null) paidListener.onPaidEvent(value);
    }

    /** Test hook: the user watched the ad to its end. */
    public void earnReward(int amount, String type) {
        if (rewardListener == null) return;
        rewardListener.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem() {
            public int getAmount() { return amount; }
            public String getType() { return type; }
        });
    }

    /** Test hook: the user closes the full-screen ad. */
    public void dismiss() {
        if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
    }
}
