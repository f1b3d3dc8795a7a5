// Stand-in for Crashlytics' CrashlyticsReport (renamed by the shrinker).
package reports;

public final class ReportPayload {
    public final String sdkVersion, gmpAppId;
    public ReportPayload(String sdkVersion, String gmpAppId) { this.sdkVersion = sdkVersion; this.gmpAppId = gmpAppId; }
}
