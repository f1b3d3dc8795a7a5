// Stand-in for ExoPlayer's DefaultTimeBar (a renderer, not drawn here).
package com.google.android.exoplayer2.ui;

public final class DefaultTimeBar {
    public boolean scrubbing, lastScrubCanceled;
    public void startScrubbing() { scrubbing = true; }
    public void stopScrubbing(boolean canceled) {
        if (!scrubbing) return;
        scrubbing = false;
        lastScrubCanceled = canceled;
    }
}
