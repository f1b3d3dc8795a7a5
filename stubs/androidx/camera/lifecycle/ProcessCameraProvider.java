// Stand-in for CameraX's ProcessCameraProvider: binds only when the device reports a camera.
package androidx.camera.lifecycle;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import futures.ObservableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class ProcessCameraProvider {
    private final Context context;
    public final List<UseCase> bound = new ArrayList<>();
    public LifecycleOwner owner;

    private ProcessCameraProvider(Context context) { this.context = context; }

    public static ObservableFuture<ProcessCameraProvider> getInstance(Context context) {
        Ready<ProcessCameraProvider> f = new Ready<>();
        f.complete(new ProcessCameraProvider(context.getApplicationContext()));
        return f;
    }

    public void unbindAll() {
        for (UseCase u : bound) u.attached = false;
        bound.clear();
        owner = null;
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // This stub decides by PackageManager feature alone. With no lens facing set it needs
        // FEATURE_CAMERA, which is the rear camera, whereas CameraX would use any camera present.
        String feature = selector.lensFacing != null && selector.lensFacing == CameraSelector.LENS_FACING_FRONT
                ? PackageManager.FEATURE_CAMERA_FRONT : PackageManager.FEATURE_CAMERA;
        if (!context.getPackageManager().hasSystemFeature(feature)) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        this.owner = owner;
        for (UseCase u : useCases) { u.attached = true; bound.add(u); }
    }

    static final class Ready<V> extends CompletableFuture<V> implements ObservableFuture<V> {
        @Override public void addListener(Runnable listener, Executor executor) { whenComplete((v, t) -> executor.execute(listener)); }
    }
}
