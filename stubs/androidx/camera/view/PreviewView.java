// Stand-in for CameraX's PreviewView: its provider answers a request with a texture-backed surface.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.internal.CameraUseCaseAdapter;

public final class PreviewView extends FrameLayout {
    public SurfaceRequest surfaceRequest;
    public PreviewView(Context context) { super(context); }
    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> { surfaceRequest = request; CameraUseCaseAdapter.providePlaceholderSurface(request); };
    }
}
