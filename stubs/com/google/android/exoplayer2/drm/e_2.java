// Stand-in for ExoPlayer's DrmSessionEventListener (shrinker name).
package com.google.android.exoplayer2.drm;

import app.callbacks.CameraRunnable;
import java.util.concurrent.CopyOnWriteArrayList;

public interface e_2 {
    /** onDrmKeysRestored. */
    default void g(int windowIndex, Object mediaPeriodId) { }
    /** onDrmSessionManagerError. */
    default void h(int windowIndex, Object mediaPeriodId, Exception error) { }

    /** EventDispatcher: a is the window index, b the media period id. */
    final class a_2 {
        public final int a;
        public final Object b;
        public final CopyOnWriteArrayList<e_2> listeners = new CopyOnWriteArrayList<>();
        public a_2(int windowIndex, Object mediaPeriodId) { a = windowIndex; b = mediaPeriodId; }
        /** drmKeysRestored. */
        public void a() { for (e_2 l : listeners) new CameraRunnable(this, l, 4).run(); }
        /** drmSessionManagerError. */
        public void e(Exception error) { for (e_2 l : listeners) l.h(a, b, error); }
    }
}
