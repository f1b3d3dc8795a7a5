// Stand-in for CameraX's Futures.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import futures.ObservableFuture;
import java.util.concurrent.ExecutionException;

public final class Futures {
    /** Propagates the future's outcome into the completer. */
    public static Object resolveNonCancellationPropagating(ObservableFuture future, CallbackToFutureAdapter.Completer completer) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Exception e) {
                completer.setException(e);
            }
        }, Runnable::run);
        return "nonCancellationPropagating[" + future + "]";
    }
}
