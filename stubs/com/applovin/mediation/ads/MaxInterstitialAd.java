// Stand-in for AppLovin MAX's MaxInterstitialAd (ad SDK, not served here).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ServedMaxAd;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private ServedMaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void loadAd() {
        // Unlike MAX, which requests ads over the network, this fills only from
        // ServedMaxAd.serveNextLoad, else reports no fill.
        ServedMaxAd.fill(adUnitId, false, revenueListener, listener, served -> {
            ad = served;
            if (listener == null) return;
            if (served == null) listener.onAdLoadFailed(adUnitId, ServedMaxAd.noFill());
            else listener.onAdLoaded(served);
        });
    }

    public void showAd() {
        ServedMaxAd shown = ad;
        ad = null;
        if (listener == null) return;
        if (shown == null) listener.onAdDisplayFailed(null, ServedMaxAd.noFill());
        else listener.onAdDisplayed(shown);
    }

    public void destroy() {
        ad = null;
        listener = null;
    }
}
