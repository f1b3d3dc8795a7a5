// Stand-in for ExoPlayer's Assertions (renamed by the shrinker).
package support;

public final class Ensure {
    public static void argument(boolean ok) { if (!ok) throw new IllegalArgumentException(); }
}
