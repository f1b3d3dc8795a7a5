// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (ad SDK, not served here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
