// Stand-in for ExoPlayer's Mp4Extractor (renamed by the shrinker).
package streams;

public final class StreamExtractor implements extract.Extractor { }
