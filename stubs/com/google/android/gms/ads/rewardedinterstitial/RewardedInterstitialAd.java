// Stand-in for Google Mobile Ads' RewardedInterstitialAd (ad SDK, not served here).
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ServedAd;

public class RewardedInterstitialAd extends ServedAd {
    /**
     * Fills only from ads queued by serveNextLoad; the public load takes an AdRequest and fetches
     * over the network.
     */
    public static void load(Context context, String adUnitId, AdLoadCallback<RewardedInterstitialAd> callback) {
        fill(RewardedInterstitialAd.class, adUnitId, callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, listener);
    }
}
