// Stand-in for CameraX's DeferrableSurface.
package androidx.camera.core.impl;

import android.util.Log;
import java.util.concurrent.CompletableFuture;

public final class DeferrableSurface {
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();

    /** Termination listener: a failed termination is logged with the creation stack and rethrown. */
    public static void onTerminated(DeferrableSurface surface, String creationStack) {
        try {
            surface.terminationFuture.get();
            Log.d("DeferrableSurface", "Surface terminated: " + surface);
        } catch (Exception e) {
            Log.e("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + creationStack);
            throw new IllegalArgumentException("DeferrableSurface terminated with unexpected exception.", e);
        }
    }
}
