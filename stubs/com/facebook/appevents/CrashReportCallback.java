// Stand-in for the Facebook SDK's crash-report feature callback.
package com.facebook.appevents;

import com.facebook.internal.FeatureManager;

public final class CrashReportCallback implements FeatureManager.Callback {
    public static final CrashReportCallback INSTANCE = new CrashReportCallback();
    public volatile boolean enabled;
    @Override public void onCompleted(boolean enabled) { this.enabled = enabled; }
}
