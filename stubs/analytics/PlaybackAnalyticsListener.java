// Stand-in for ExoPlayer's AnalyticsListener (renamed by the shrinker).
package analytics;

public interface PlaybackAnalyticsListener {
    default void onAnalyticsEvent() { }
    default void onDrmKeysLoaded() { }
}
