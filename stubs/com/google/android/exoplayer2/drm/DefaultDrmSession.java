// Stand-in for ExoPlayer's DefaultDrmSession.
package com.google.android.exoplayer2.drm;

public final class DefaultDrmSession {
    public int referenceCount;
    public void acquire() { referenceCount++; }
    /** Drops one reference. */
    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        // Ignores eventDispatcher and frees nothing at zero, unlike ExoPlayer, which notifies it
        // and releases the session.
        if (referenceCount <= 0) throw new IllegalStateException("session already released");
        referenceCount--;
    }
}
