// Stand-in for Google Mobile Ads' InterstitialAd (ad SDK, not served here).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.ServedAd;

public class InterstitialAd extends ServedAd {
    public static void load(Context context, String adUnitId, AdLoadCallback<InterstitialAd> callback) {
        fill(InterstitialAd.class, adUnitId, callback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
