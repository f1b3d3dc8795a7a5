// Stand-in for CameraX's Preview: a bound preview asks its provider for a surface.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    public interface SurfaceProvider { void onSurfaceRequested(SurfaceRequest request); }
    public SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (attached && provider != null) provider.onSurfaceRequested(new SurfaceRequest(new Size(640, 480)));
    }

    public static final class Builder {
        public Preview build() { return new Preview(); }
    }
}
