// Stand-in for Google Mobile Ads' RewardedAd (ad SDK, not served here).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ServedAd;

public class RewardedAd extends ServedAd {
    /**
     * Fills only from ads queued by serveNextLoad; the public load takes an AdRequest and fetches
     * over the network.
     */
    public static void load(Context context, String adUnitId, AdLoadCallback<RewardedAd> callback) {
        fill(RewardedAd.class, adUnitId, callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, listener);
    }
}
