// Stand-in for Crashlytics' BlockingAnalyticsEventLogger (renamed by the shrinker).
package analyticsevents;

public final class BlockingEventLogger {
    public final OriginEventLogger logger;
    public BlockingEventLogger(OriginEventLogger logger) { this.logger = logger; }
}
