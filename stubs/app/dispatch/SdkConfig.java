// Stand-in for the Facebook SDK's FacebookSdk (renamed by the shrinker into the app's package).
package app.dispatch;

import java.util.EnumSet;
import java.util.Set;

public final class SdkConfig {
    public static final SdkConfig INSTANCE = new SdkConfig();
    public static volatile boolean active;
    public static volatile String appId;
    public static final Set<LogCategory> loggingBehaviors = EnumSet.noneOf(LogCategory.class);

    public static boolean isActive() { return active; }
    public static String getAppId() {
        if (appId == null) throw new IllegalStateException("The SDK has no application id.");
        return appId;
    }
    public static boolean isLoggingEnabled(LogCategory category) { return loggingBehaviors.contains(category); }
}
