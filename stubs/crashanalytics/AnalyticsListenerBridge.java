// Stand-in for Crashlytics' CrashlyticsAnalyticsListener (renamed by the shrinker).
package crashanalytics;

import analyticsevents.BlockingEventLogger;
import analyticsevents.BreadcrumbReceiver;

public final class AnalyticsListenerBridge {
    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger eventReceiver;
}
