// Stand-in for AppLovin MAX's MaxAd (ad SDK, not served here).
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();
    String getNetworkName();
    double getRevenue();
    MaxNativeAd getNativeAd();
}
