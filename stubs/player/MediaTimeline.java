// Stand-in for ExoPlayer's Timeline (renamed by the shrinker).
package player;

import ads.AdState;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import app.dispatch.ModuleDispatcher;
import com.google.common.collect.ImmutableList;
import java.util.List;
import media.BundleValue;
import media.MediaEntry;
import support.BundleLists;

public final class MediaTimeline {
    public static String keyFor(int field) { return Integer.toString(field, 36); }

    /** Restores the bundles a {@link ListBinder} carries; no binder gives the empty list. */
    public static ImmutableList fromBundleList(Restorable.Creator creator, IBinder binder) {
        // Reads the list straight from a local ListBinder, while ExoPlayer's BundleListRetriever
        // fetches it through binder transactions, which also works across processes.
        return BundleLists.fromBundleList(creator, binder == null ? null : ((ListBinder) binder).bundles, ImmutableList.of());
    }

    public static final class ListBinder extends Binder {
        public final List<Bundle> bundles;
        public ListBinder(List<Bundle> bundles) { this.bundles = bundles; }
    }

    public static class Span {
        public static final Restorable.Creator CREATOR = androidx.camera.core.internal.SharedCallbacks.WINDOW_INFO_FACTORY;
    }

    public static final class WindowInfo extends Span implements BundleValue {
        public static final Object SINGLE_UID = new Object();
        public Object uid, manifest;
        public MediaEntry mediaEntry;
        public long presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, defaultPositionUs, durationUs, positionInFirstPeriodUs;
        public boolean seekable, dynamic, placeholder;
        public MediaEntry.LiveSettings liveSettings;
        public int firstPeriodIndex, lastPeriodIndex;

        public static String keyFor(int field) { return Integer.toString(field, 36); }

        /**
         * Unlike ExoPlayer's Window.set, derives no tag from the media item and no live flag from
         * the live settings.
         */
        public WindowInfo set(Object uid, MediaEntry mediaEntry, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean seekable, boolean dynamic, MediaEntry.LiveSettings liveSettings,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.uid = uid; this.mediaEntry = mediaEntry; this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs; this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs; this.seekable = seekable; this.dynamic = dynamic;
            this.liveSettings = liveSettings; this.defaultPositionUs = defaultPositionUs; this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex; this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs; this.placeholder = false;
            return this;
        }
    }

    public static final class Segment implements Restorable {
        public static final ModuleDispatcher CREATOR = ModuleDispatcher.FOUR;
        public Object id, uid;
        public int windowIndex;
        public long durationUs, positionInWindowUs;
        public AdState adState;
        public boolean placeholder;

        public static String keyFor(int field) { return Integer.toString(field, 36); }

        public Segment set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdState adState, boolean placeholder) {
            this.id = id; this.uid = uid; this.windowIndex = windowIndex; this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs; this.adState = adState; this.placeholder = placeholder;
            return this;
        }
    }

    public static final class RestoredTimeline implements Restorable {
        public final ImmutableList windows, segments;
        public final int[] shuffledOrder;
        public RestoredTimeline(ImmutableList windows, ImmutableList segments, int[] shuffledOrder) {
            if (windows.size() != shuffledOrder.length) throw new IllegalArgumentException();
            this.windows = windows; this.segments = segments; this.shuffledOrder = shuffledOrder;
        }
    }
}
