// Stand-in for CameraX's CameraUseCaseAdapter.
package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.camera.core.SurfaceRequest;

public final class CameraUseCaseAdapter {
    /** Placeholder preview surface: a detached texture of the requested size. */
    public static void providePlaceholderSurface(SurfaceRequest request) {
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        request.provideSurface(new Surface(texture));
    }
}
