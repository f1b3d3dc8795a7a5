// Stand-in for ExoPlayer's Extractor (renamed by the shrinker).
package extract;

public interface Extractor { }
