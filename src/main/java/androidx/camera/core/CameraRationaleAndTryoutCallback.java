package androidx.camera.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/** Merged callback of the app; mode picks the job. */
public final class CameraRationaleAndTryoutCallback implements ActivityResultCallback<ActivityResult>, Runnable {
    public final Object target;
    public final int mode;

    public CameraRationaleAndTryoutCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    /** Mode 14: the camera rationale's positive action asks for the permission (request 2). */
    @Override
    public void run() {
        ((Fragment) target).requestPermissions(new String[]{"android.permission.CAMERA"}, 2);
    }

    /** Mode 15: back from the input-method settings, the try-out screen checks the keyboard again. */
    @Override
    public void onActivityResult(ActivityResult result) {
        ((TryoutKeyboardActivity) target).checkKeyboardEnabled();
    }
}
