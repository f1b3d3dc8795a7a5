// Stand-in for CameraX's CameraRepository: deinit completes once every releasing camera is gone.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.HashSet;
import java.util.Set;

public final class CameraRepository {
    public final Set<CameraInternal> releasingCameras = new HashSet<>();
    public CallbackToFutureAdapter.Completer<Void> deinitCompleter;

    /**
     * CameraX's deinit releases every camera it holds. This stub releases none, so it waits only
     * for cameras that are already releasing.
     */
    public static Object resolveDeinit(CameraRepository repo, CallbackToFutureAdapter.Completer completer) {
        synchronized (repo) {
            repo.deinitCompleter = completer;
            if (repo.releasingCameras.isEmpty()) onCameraReleased(repo, null);
        }
        return "CameraRepository-deinit";
    }

    /** A camera finished releasing. */
    public static void onCameraReleased(CameraRepository repo, CameraInternal camera) {
        synchronized (repo) {
            repo.releasingCameras.remove(camera);
            if (repo.releasingCameras.isEmpty() && repo.deinitCompleter != null) {
                repo.deinitCompleter.set(null);
                repo.deinitCompleter = null;
            }
        }
    }
}
