// Stand-in for AppLovin's AppLovinSdkConfiguration (ad SDK, not served here).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
