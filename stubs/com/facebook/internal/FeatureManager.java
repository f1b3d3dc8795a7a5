// Stand-in for the Facebook SDK's FeatureManager; no gatekeeper server, so features are on unless disabled here.
package com.facebook.internal;

import java.util.EnumSet;
import java.util.Set;

public final class FeatureManager {
    public static final FeatureManager INSTANCE = new FeatureManager();
    public static final Set<Feature> disabled = EnumSet.noneOf(Feature.class);

    public enum Feature { CrashReport, ErrorReport, AnrReport }
    public interface Callback { void onCompleted(boolean enabled); }

    public static void checkFeature(Feature feature, Callback callback) { callback.onCompleted(!disabled.contains(feature)); }
}
