// Stand-in for ExoPlayer's FlacExtractor (renamed by the shrinker).
package frames;

public final class FrameExtractor implements extract.Extractor { }
