// Stand-in for Google Mobile Ads' NativeAd (ad SDK, not served here).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.ServedAd;

public class NativeAd extends ServedAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;

    public NativeAd(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image() {
            public Drawable getDrawable() { return icon; }
        };
    }

    public static void load(Context context, String adUnitId, AdLoadCallback<NativeAd> callback) {
        fill(NativeAd.class, adUnitId, callback);
    }

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public Image getIcon() { return icon; }

    /**
     * Here destroy only unsets the paid-event listener and frees nothing, whereas the SDK's
     * NativeAd.destroy destroys the ad, after which it must not be used.
     */
    public void destroy() {
        setOnPaidEventListener(null);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
