// Stand-in for ExoPlayer's DefaultDrmSession (shrinker name).
package com.google.android.exoplayer2.drm;

public final class a_2 {
    public int referenceCount;
    public void acquire() { referenceCount++; }
    /** release(eventDispatcher): drops one reference. */
    public void b(e_2.a_2 eventDispatcher) {
        if (referenceCount <= 0) throw new IllegalStateException("session already released");
        referenceCount--;
    }
}
