// Stand-in for Crashlytics' AnalyticsDeferredProxy (renamed by the shrinker).
package crashanalytics;

import analyticsevents.BlockingEventLogger;
import analyticsevents.BreadcrumbReceiver;
import breadcrumbs.BreadcrumbHandler;
import java.util.ArrayList;

public final class AnalyticsProxy {
    public final ArrayList<BreadcrumbHandler> pendingHandlers = new ArrayList<>();
    public BreadcrumbReceiver breadcrumbSource;
    public BlockingEventLogger eventLogger;
}
