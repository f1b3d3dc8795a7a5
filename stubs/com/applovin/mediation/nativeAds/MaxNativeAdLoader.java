// Stand-in for AppLovin MAX's MaxNativeAdLoader (ad SDK, not served here).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ServedMaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void loadAd() {
        // Unlike MAX, no network request: fills only from ServedMaxAd.serveNextLoad, else reports
        // no fill.
        ServedMaxAd.fill(adUnitId, true, revenueListener, null, ad -> {
            if (listener == null) return;
            if (ad == null) listener.onNativeAdLoadFailed(adUnitId, ServedMaxAd.noFill());
            else listener.onNativeAdLoaded(null, ad);
        });
    }
}
