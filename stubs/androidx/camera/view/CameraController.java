// Stand-in for CameraX's CameraController.
package androidx.camera.view;

import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraController {
    public ProcessCameraProvider cameraProvider;
    /** Initialisation step: keeps the provider once it is ready. */
    public static Object onCameraProviderReady(CameraController controller, ProcessCameraProvider provider) {
        controller.cameraProvider = provider;
        return null;
    }
}
