package app.dispatch;

import android.os.Bundle;

import player.Restorable;
import source.TrackGroupInfo;

/**
 * Shared restorer for track groups: type under key "0" (-1 when absent), track support under "1"
 * (none when absent) and the selected flag under "2".
 */
public final class BundleCreators implements Restorable.Creator {
    public final int kind;

    public BundleCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {
        int[] support = bundle.getIntArray(Integer.toString(1, 36));
        return new TrackGroupInfo(bundle.getInt(Integer.toString(0, 36), -1), support == null ? new int[0] : support,
                bundle.getBoolean(Integer.toString(2, 36), false));
    }
}
