// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver (renamed by the shrinker).
package analyticsevents;

import breadcrumbs.BreadcrumbHandler;
import java.util.ArrayList;
import java.util.List;

public final class BreadcrumbReceiver {
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();
    public void registerHandler(BreadcrumbHandler handler) { handlers.add(handler); }
}
