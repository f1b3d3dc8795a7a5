// Stand-in for ExoPlayer's SphericalGLSurfaceView (a renderer, not drawn here).
package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike ExoPlayer's GLSurfaceView subclass, this is no view and draws nothing.
 */
public final class SphericalGLSurfaceView {
    public interface SurfaceListener { void onVideoSurfaceDestroyed(); }
    public final CopyOnWriteArrayList<SurfaceListener> videoSurfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
