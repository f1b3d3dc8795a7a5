// Stand-in for CameraX's unsupported-format report (renamed by the shrinker).
package codec;

public final class UnsupportedFormatHandler {
    public interface Logger { void report(Object eventTime, Source source, String message); }
    public static final class Source { public int format; public Source(int format) { this.format = format; } }
    public final Logger eventLogger;
    public final Object eventTime;
    public final Source source;
    public final String name;
    public UnsupportedFormatHandler(Logger eventLogger, Object eventTime, Source source, String name) {
        this.eventLogger = eventLogger; this.eventTime = eventTime; this.source = source; this.name = name;
    }
}
