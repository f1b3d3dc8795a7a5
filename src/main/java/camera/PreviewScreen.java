/*
 * Activity whose whole content is a PreviewView built in code. onCreate asks for the process
 * camera provider asynchronously and runs a CameraRunnable when that future completes;
 * cameraSelector and preview are public and are not set in this class.
 */
package camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import app.callbacks.CameraRunnable;
import futures.ObservableFuture;

/** Shows the back camera's preview once the camera provider is ready. */
public class PreviewScreen extends AppCompatActivity {
    public CameraSelector cameraSelector;
    public Preview preview;
    public PreviewView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new PreviewView(this);
        setContentView(previewView);
        ObservableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor and receives this activity and the future.
        future.addListener(new CameraRunnable(this, future, 6), ContextCompat.getMainExecutor(this));
    }
}
