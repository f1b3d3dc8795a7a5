// Stand-in for the Facebook SDK's FeatureManager (shrinker name); no gatekeeper server, so features are on unless disabled here.
package com.facebook.internal;

import java.util.EnumSet;
import java.util.Set;

public final class d_2 {
    public static final d_2 a = new d_2();
    public static final Set<b> disabled = EnumSet.noneOf(b.class);

    public enum b { CrashReport, ErrorReport, AnrReport }
    /** Callback: e(enabled). */
    public interface a_2 { void e(boolean enabled); }

    /** checkFeature. */
    public static void a(b feature, a_2 callback) { callback.e(!disabled.contains(feature)); }
}
