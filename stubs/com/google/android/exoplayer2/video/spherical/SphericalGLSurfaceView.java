// Stand-in for ExoPlayer's SphericalGLSurfaceView (a renderer, not drawn here).
package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalGLSurfaceView {
    /** l() is onVideoSurfaceDestroyed. */
    public interface SurfaceListener { void l(); }
    public final CopyOnWriteArrayList<SurfaceListener> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;
}
