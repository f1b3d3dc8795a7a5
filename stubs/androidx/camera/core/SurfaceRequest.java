// Stand-in for CameraX's SurfaceRequest.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

public final class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public SurfaceRequest(Size resolution) { this.resolution = resolution; }
    /**
     * This stub throws on a second surface; CameraX instead reports
     * RESULT_SURFACE_ALREADY_PROVIDED to the result listener.
     */
    public void provideSurface(Surface surface) {
        if (this.surface != null) throw new IllegalStateException("Surface already provided");
        this.surface = surface;
    }
}
