// Stand-in for ExoPlayer's MediaMetadata (renamed by the shrinker).
package media;

public final class MediaInfo implements BundleValue {
    public static final MediaInfo EMPTY = new MediaInfo(null, null);
    /** Restores title (key "0") and artist (key "1"). */
    public static final BundleValue.Factory FACTORY = b -> new MediaInfo(b.getCharSequence("0"), b.getCharSequence("1"));
    public final CharSequence title, artist;
    public MediaInfo(CharSequence title, CharSequence artist) { this.title = title; this.artist = artist; }
}
