// Stand-in for the lyft scissors crop view's viewport size (library class renamed by the shrinker; not served here).
package cropping;

public final class CropBorderSize {
    public final int width;
    public final int height;

    public CropBorderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
