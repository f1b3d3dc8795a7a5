// Stand-in for ExoPlayer's ExtractorsFactory statics (renamed by the shrinker).
package extract;

public final class ExtractorConfig { public static int flags; }
