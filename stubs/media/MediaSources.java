// Stand-in for ExoPlayer's MediaSourceList (renamed by the shrinker).
package media;

public final class MediaSources {
    public interface Handle { void release(); }
    public static final class Child {
        public final Handle handle;
        public Child(Handle handle) { this.handle = handle; }
    }
}
