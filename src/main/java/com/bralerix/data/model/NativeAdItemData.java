package com.bralerix.data.model;

import nativeads.LoadedNativeAd;

/** An ad slot of the try-out list; ad stays null until a native ad has loaded for it. */
public final class NativeAdItemData implements Item {
    public final LoadedNativeAd ad;

    public NativeAdItemData(LoadedNativeAd ad) {
        this.ad = ad;
    }
}
