// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger (renamed by the shrinker).
package analyticsevents;

import connector.EventConnector;

public final class OriginEventLogger {
    public final EventConnector connector;
    public OriginEventLogger(EventConnector connector) { this.connector = connector; }
}
