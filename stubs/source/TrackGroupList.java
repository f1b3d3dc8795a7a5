// Stand-in for ExoPlayer's Tracks (renamed by the shrinker).
package source;

import media.BundleValue;

public final class TrackGroupList implements BundleValue {
    public static final TrackGroupList EMPTY = new TrackGroupList();
    public final TrackGroupInfo[] groups;
    public TrackGroupList(TrackGroupInfo... groups) { this.groups = groups; }
}
