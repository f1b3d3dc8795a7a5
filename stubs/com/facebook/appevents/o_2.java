// Stand-in for the Facebook SDK's crash-report feature callback (shrinker name).
package com.facebook.appevents;

import com.facebook.internal.d_2;

public final class o_2 implements d_2.a_2 {
    public static final o_2 c = new o_2();
    public volatile boolean enabled;
    @Override public void e(boolean enabled) { this.enabled = enabled; }
}
