package androidx.camera.core;

import android.os.Bundle;

import media.BundleValue;
import media.MediaEntry;

/**
 * Merged restorer; INSTANCE restores live settings: target, min and max offset under keys "0" to
 * "2", min and max playback speed under "3" and "4", each absent key keeping its UNSET value.
 */
public final class LiveSettingsRestorer implements BundleValue.Factory {
    public static final LiveSettingsRestorer INSTANCE = new LiveSettingsRestorer(0);
    public final int mode;

    public LiveSettingsRestorer(int mode) {
        this.mode = mode;
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        MediaEntry.LiveSettings unset = MediaEntry.LiveSettings.UNSET;
        return new MediaEntry.LiveSettings(
                bundle.getLong(Integer.toString(0, 36), unset.targetOffsetMs),
                bundle.getLong(Integer.toString(1, 36), unset.minOffsetMs),
                bundle.getLong(Integer.toString(2, 36), unset.maxOffsetMs),
                bundle.getFloat(Integer.toString(3, 36), unset.minPlaybackSpeed),
                bundle.getFloat(Integer.toString(4, 36), unset.maxPlaybackSpeed));
    }
}
