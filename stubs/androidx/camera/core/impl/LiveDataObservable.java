// Stand-in for CameraX's LiveDataObservable: fetchData answers with the current value or error on the main thread.
package androidx.camera.core.impl;

import android.os.Handler;
import android.os.Looper;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.callbacks.CameraRunnable;

public final class LiveDataObservable {
    public volatile Object value;
    public volatile Throwable error;

    public static void completeFetchData(LiveDataObservable o, CallbackToFutureAdapter.Completer completer) {
        // A null value counts as uninitialized here; CameraX wraps values, so a stored null still
        // completes the fetch.
        if (o.error != null) completer.setException(o.error);
        else if (o.value == null) completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
        else completer.set(o.value);
    }

    public static Object resolveFetchData(LiveDataObservable o, CallbackToFutureAdapter.Completer completer) {
        new Handler(Looper.getMainLooper()).post(new CameraRunnable(o, completer, 2));
        return o + " [fetch]";
    }
}
