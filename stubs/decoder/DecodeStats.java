// Stand-in for ExoPlayer's DecoderCounters (renamed by the shrinker).
package decoder;

public final class DecodeStats { }
