// Stand-in for ExoPlayer's Consumer (renamed by the shrinker).
package playerutil;

public interface ValueConsumer { void accept(Object value); }
