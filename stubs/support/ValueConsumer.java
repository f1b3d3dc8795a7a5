// Stand-in for ExoPlayer's Consumer (renamed by the shrinker).
package support;

public interface ValueConsumer { void accept(Object value); }
