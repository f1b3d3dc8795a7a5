// Stand-in for ExoPlayer's DrmSessionEventListener.
package com.google.android.exoplayer2.drm;

import app.callbacks.CameraRunnable;
import java.util.concurrent.CopyOnWriteArrayList;

public interface DrmSessionEventListener {
    default void onDrmKeysRestored(int windowIndex, Object mediaPeriodId) { }
    default void onDrmSessionManagerError(int windowIndex, Object mediaPeriodId, Exception error) { }

    final class EventDispatcher {
        public final int windowIndex;
        public final Object mediaPeriodId;
        public final CopyOnWriteArrayList<DrmSessionEventListener> listeners = new CopyOnWriteArrayList<>();
        public EventDispatcher(int windowIndex, Object mediaPeriodId) { this.windowIndex = windowIndex; this.mediaPeriodId = mediaPeriodId; }
        public void drmKeysRestored() { for (DrmSessionEventListener l : listeners) new CameraRunnable(this, l, 4).run(); }
        /**
         * Calls listeners directly on this thread; ExoPlayer posts each call to the listener's
         * handler.
         */
        public void drmSessionManagerError(Exception error) { for (DrmSessionEventListener l : listeners) l.onDrmSessionManagerError(windowIndex, mediaPeriodId, error); }
    }
}
