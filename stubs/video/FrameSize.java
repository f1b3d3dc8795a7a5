// Stand-in for ExoPlayer's VideoSize (renamed by the shrinker).
package video;

import media.BundleValue;

/**
 * Sizes compare by identity here; ExoPlayer's VideoSize compares fields.
 */
public final class FrameSize implements BundleValue {
    public final int width, height, rotationDegrees;
    public final float pixelWidthHeightRatio;
    public FrameSize(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        this.width = width; this.height = height; this.rotationDegrees = rotationDegrees; this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
    public static String keyFor(int field) { return Integer.toString(field, 36); }
}
