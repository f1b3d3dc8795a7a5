// Stand-in for AppLovin's AppLovinSdkSettings (ad SDK, not served here).
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean verboseLogging;
    private boolean creativeDebuggerEnabled = true;

    public void setVerboseLogging(boolean enabled) { verboseLogging = enabled; }
    public void setCreativeDebuggerEnabled(boolean enabled) { creativeDebuggerEnabled = enabled; }
    public boolean getCreativeDebuggerEnabled() { return creativeDebuggerEnabled; }
}
