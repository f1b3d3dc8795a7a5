// Stand-in for ExoPlayer's MatroskaExtractor (renamed by the shrinker).
package blocks;

public final class BlockExtractor implements extract.Extractor { }
