// Stand-in for CameraX's Camera2CameraControl: requested capture options become the applied ones on its executor.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.callbacks.CameraRunnable;
import app.callbacks.DispatchRunnable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class Camera2CameraControl {
    public final Executor executor;
    public final Map<String, Object> requested = new HashMap<>(), applied = new HashMap<>();
    public Camera2CameraControl(Executor executor) { this.executor = executor; }

    /** Adds the requested options. */
    public static void addRequestedOptions(Camera2CameraControl c, CallbackToFutureAdapter.Completer completer) {
        // This stub sets the completer as soon as the maps are updated. CameraX's
        // Camera2CameraControl completes only after a capture result shows the new options reached
        // the camera session.
        synchronized (c) { c.applied.putAll(c.requested); c.requested.clear(); }
        completer.set(null);
    }

    /** Replaces the applied options with the requested ones. */
    public static void replaceWithRequestedOptions(Camera2CameraControl c, CallbackToFutureAdapter.Completer completer) {
        synchronized (c) { c.applied.clear(); c.applied.putAll(c.requested); c.requested.clear(); }
        completer.set(null);
    }

    public static Object resolveAddCaptureRequestOptions(Camera2CameraControl c, CallbackToFutureAdapter.Completer completer) {
        c.executor.execute(new CameraRunnable(c, completer, 0));
        return "addCaptureRequestOptions";
    }

    public static Object resolveSetCaptureRequestOptions(Camera2CameraControl c, CallbackToFutureAdapter.Completer completer) {
        c.executor.execute(new DispatchRunnable(c, completer, 0));
        return "setCaptureRequestOptions";
    }

    public static Object resolveClearCaptureRequestOptions(Camera2CameraControl c, CallbackToFutureAdapter.Completer completer) {
        synchronized (c) { c.requested.clear(); }
        c.executor.execute(new DispatchRunnable(c, completer, 0));
        return "clearCaptureRequestOptions";
    }
}
