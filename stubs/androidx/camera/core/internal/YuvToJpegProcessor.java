// Stand-in for CameraX's YuvToJpegProcessor: close completes once no image is in flight.
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class YuvToJpegProcessor {
    public int inFlight;
    public CallbackToFutureAdapter.Completer closeCompleter;

    public static Object resolveClose(YuvToJpegProcessor p, CallbackToFutureAdapter.Completer completer) {
        synchronized (p) {
            if (p.inFlight == 0) completer.set(null);
            else p.closeCompleter = completer;
        }
        return "YuvToJpegProcessor-close";
    }
}
