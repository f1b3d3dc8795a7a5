// Stand-in for the attribution SDK's logger (SDK core, not served here).
package request;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
