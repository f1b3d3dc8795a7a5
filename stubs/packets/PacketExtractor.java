// Stand-in for ExoPlayer's TsExtractor (renamed by the shrinker).
package packets;

public final class PacketExtractor implements extract.Extractor { }
