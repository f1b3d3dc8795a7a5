package app.dispatch;

import android.os.Bundle;

import player.MediaFormat;
import player.Restorable;

/**
 * Shared restorer for media formats: id under key "0", sample MIME type under "1" and bitrate under
 * "2" (-1 when absent).
 */
public final class SharedDispatcher implements Restorable.Creator {
    public final int kind;

    public SharedDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {
        return new MediaFormat(bundle.getString(Integer.toString(0, 36)), bundle.getString(Integer.toString(1, 36)),
                bundle.getInt(Integer.toString(2, 36), -1));
    }
}
