package com.facebook.appevents;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import logging.AdLog;

public final class SdkCallbacks implements AppLovinSdk.SdkInitializationListener, com.facebook.internal.FeatureManager.Callback {
    /** The AppLovin init listener: logs that the SDK is up. */
    public static final SdkCallbacks APPLOVIN_INIT_LISTENER = new SdkCallbacks();
    /** The error-report feature callback: keeps whether error reports are on. */
    public static final SdkCallbacks ERROR_REPORT_CALLBACK = new SdkCallbacks();
    public static volatile boolean errorReportsEnabled;

    @Override
    public void onCompleted(boolean enabled) {
        errorReportsEnabled = enabled;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        if (AdLog.debug) Log.d(AdLog.tag, "AppLovin initialized");
    }
}
