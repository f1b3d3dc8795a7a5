// Stand-in for AppLovin MAX's MaxNativeAdView (ad SDK, not served here).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) { super(context); }
}
