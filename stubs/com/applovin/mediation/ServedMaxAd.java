// Stand-in part of AppLovin MAX (ad SDK, not served here): an ad exists only when a test hands one over with serveNextLoad.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.nativeAds.MaxNativeAd;

import java.util.ArrayList;
import java.util.List;

public class ServedMaxAd implements MaxAd {
    private static final List<ServedMaxAd> served = new ArrayList<>();
    private final String networkName;
    private final double revenue;
    private final MaxNativeAd nativeAd;
    private String adUnitId;
    private MaxAdRevenueListener revenueListener;
    private MaxAdListener adListener;

    public ServedMaxAd(String networkName, double revenue, MaxNativeAd nativeAd) {
        this.networkName = networkName;
        this.revenue = revenue;
        this.nativeAd = nativeAd;
    }

    /** Test hook: the next MAX load of this ad's kind (native or full-screen) fills with it. */
    public static void serveNextLoad(ServedMaxAd ad) {
        served.add(ad);
    }

    /** Takes the next served ad of the kind asked for, or null (no fill), on the main thread. */
    public static void fill(String adUnitId, boolean nativeKind, MaxAdRevenueListener revenue, MaxAdListener listener, Callback callback) {
        ServedMaxAd found = null;
        for (ServedMaxAd ad : served) {
            if ((ad.nativeAd != null) == nativeKind) { found = ad; break; }
        }
        served.remove(found);
        ServedMaxAd ad = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                ad.adUnitId = adUnitId;
                ad.revenueListener = revenue;
                ad.adListener = listener;
            }
            callback.onFill(ad);
        });
    }

    public interface Callback {
        void onFill(ServedMaxAd ad);
    }

    public static MaxError noFill() {
        return new MaxError() {
            public int getCode() { return NO_FILL; }
            public String getMessage() { return "No Fill"; }
        };
    }

    public String getAdUnitId() { return adUnitId; }
    public String getNetworkName() { return networkName; }
    public double getRevenue() { return revenue; }
    public MaxNativeAd getNativeAd() { return nativeAd; }

    /** Test hook: the ad reports its revenue. */
    public void reportRevenue() {
        if (revenueListener != null) revenueListener.onAdRevenuePaid(this);
    }

    /** Test hook: the user closes the full-screen ad. */
    public void dismiss() {
        if (adListener != null) adListener.onAdHidden(this);
    }
}
