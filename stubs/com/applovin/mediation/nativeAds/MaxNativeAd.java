// Stand-in for AppLovin MAX's MaxNativeAd (ad SDK, not served here).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    private final String title;
    private final String body;
    private final String callToAction;

    public MaxNativeAd(String title, String body, String callToAction) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getTitle() { return title; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
}
