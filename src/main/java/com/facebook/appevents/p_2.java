package com.facebook.appevents;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import logging.AdLog;

public final class p_2 implements AppLovinSdk.SdkInitializationListener, com.facebook.internal.FeatureManager.Callback {
    /** The AppLovin init listener: logs that the SDK is up. */
    public static final p_2 f_3 = new p_2();
    /** The error-report feature callback: keeps whether error reports are on. */
    public static final p_2 c = new p_2();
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
