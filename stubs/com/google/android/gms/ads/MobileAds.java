// Stand-in for Google Mobile Ads' MobileAds (ad SDK, not served here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike Google Mobile Ads, starts no adapters: completion just reports an empty status
        // map.
        ServedAd.post(() -> listener.onInitializationComplete(() -> java.util.Collections.emptyMap()));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
