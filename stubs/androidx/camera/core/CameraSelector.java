// Stand-in for CameraX's CameraSelector.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0, LENS_FACING_BACK = 1;
    public final Integer lensFacing;
    CameraSelector(Integer lensFacing) { this.lensFacing = lensFacing; }

    public static final class Builder {
        private Integer lensFacing;
        /**
         * A later call replaces the facing here, where CameraX adds one more camera filter per
         * call.
         */
        public Builder requireLensFacing(int facing) { lensFacing = facing; return this; }
        public CameraSelector build() { return new CameraSelector(lensFacing); }
    }
}
