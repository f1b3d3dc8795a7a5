/*
 * Rebuilds media and player objects from Bundles through their fromBundle factories, and checks
 * the restored fields and the defaults used when keys are missing. Each key is a single base-36
 * digit, so a field's tenth slot sits under "a". The bundle helper builds a Bundle from
 * alternating key and value arguments, picking the typed put method from each value's runtime
 * class. Sub-objects are nested as Bundle values.
 */
package app.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import androidx.camera.core.internal.SharedCallbacks;

import java.util.ArrayList;
import java.util.Arrays;

import app.dispatch.EventDispatcher;
import app.dispatch.ModuleDispatcher;
import app.dispatch.ResultDispatcher;
import media.MediaEntry;
import media.MediaInfo;
import media.TrackSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.FlagRating;
import player.MediaTimeline;
import player.PercentRating;
import player.PlayerState;
import player.SpeedSettings;
import source.TrackGroupList;
import video.FrameSize;

/** The fromBundle modes restore each media object from base-36 keys, with their defaults for absent keys. */
@RunWith(RobolectricTestRunner.class)
public class MediaRestoreTest {
    /**
     * kv must alternate String keys and values, since an odd length overruns at kv[i + 1]. A value
     * of none of the listed types is stored as a CharSequence, so a StringBuilder goes through
     * putCharSequence and any other type fails the cast.
     */
    private static Bundle bundle(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof String) b.putString(k, (String) v);
            else if (v instanceof Integer) b.putInt(k, (Integer) v);
            else if (v instanceof Long) b.putLong(k, (Long) v);
            else if (v instanceof Float) b.putFloat(k, (Float) v);
            else if (v instanceof Boolean) b.putBoolean(k, (Boolean) v);
            else if (v instanceof Bundle) b.putBundle(k, (Bundle) v);
            else b.putCharSequence(k, (CharSequence) v);
        }
        return b;
    }

    @Test
    public void mediaEntryComesBackFromKeysZeroToThree() {
        // Key 0 holds the media id, 1 the live settings, 2 the media info and 3 the clip bounds,
        // and each nested sub-object is keyed again from 0.
        Bundle b = bundle("0", "song", "1", bundle("0", 5000L), "2", bundle("0", new StringBuilder("Title")),
                "3", bundle("0", 1000L, "1", 9000L));
        MediaEntry entry = (MediaEntry) MediaEntry.FACTORY.fromBundle(b);
        assertEquals("song", entry.mediaId);
        assertEquals(5000L, entry.live.targetOffsetMs);
        assertEquals("Title", entry.info.title.toString());
        assertEquals(1000L, entry.clip.startPositionMs);
        assertEquals(9000L, entry.clip.endPositionMs);

        // An empty bundle gives an empty media id and the shared UNSET and EMPTY instances,
        // checked by identity.
        MediaEntry bare = (MediaEntry) MediaEntry.FACTORY.fromBundle(new Bundle());
        assertEquals("", bare.mediaId);
        assertSame(MediaEntry.LiveSettings.UNSET, bare.live);
        assertSame(MediaInfo.EMPTY, bare.info);
        assertSame(MediaEntry.ClipSettings.UNSET, bare.clip);
    }

    @Test
    public void windowReadsItsTwoDigitKeysInBase36() {
        // In base 36, a, b, c and d are 10 to 13. Here 5 sets seekable, a the duration, b the
        // first period index and d the position in that period, while c is not checked.
        Bundle b = bundle("1", bundle("0", "w"), "5", true, "a", 7000L, "b", 2, "c", 4, "d", 30L);
        MediaTimeline.WindowInfo w = (MediaTimeline.WindowInfo) SharedCallbacks.WINDOW_INFO_FACTORY.fromBundle(b);
        assertEquals("w", w.mediaEntry.mediaId);
        assertTrue(w.seekable);
        assertEquals(7000L, w.durationUs);
        assertEquals(2, w.firstPeriodIndex);
        assertEquals(30L, w.positionInFirstPeriodUs);
        // With no live settings key, liveSettings stays null and uid falls back to the shared
        // SINGLE_UID instance.
        assertNull(w.liveSettings);
        assertSame(MediaTimeline.WindowInfo.SINGLE_UID, w.uid);
    }

    @Test
    public void groupsFramesAndTrackSetsRestoreTheirLists() {
        ArrayList<Bundle> groups = new ArrayList<>(Arrays.asList(bundle("0", 2, "2", true), bundle("0", 1)));
        Bundle b = new Bundle();
        // The groups come as a parcelable list under key 0. Inside each group, 0 is the type and 2
        // the selected flag, which defaults to false when absent.
        b.putParcelableArrayList("0", groups);
        TrackGroupList list = (TrackGroupList) SharedCallbacks.TRACK_GROUP_LIST_FACTORY.fromBundle(b);
        assertEquals(2, list.groups.length);
        assertTrue(list.groups[0].type == 2 && list.groups[0].selected);
        assertFalse(list.groups[1].selected);
        // A missing list gives an empty array, not null.
        assertEquals(0, ((TrackGroupList) SharedCallbacks.TRACK_GROUP_LIST_FACTORY.fromBundle(new Bundle())).groups.length);

        // Width sits under 0 and the pixel width-to-height ratio under 3.
        FrameSize size = (FrameSize) new SharedCallbacks(8).fromBundle(bundle("0", 1920, "1", 1080, "2", 90, "3", 1.5f));
        assertEquals(1920, size.width);
        assertEquals(1.5f, size.pixelWidthHeightRatio, 0f);

        Bundle t = bundle("1", "audio");
        // The set's id sits under 1 and its formats under 0, and each format bundle holds its id
        // under 0 and its sample MIME type under 1.
        t.putParcelableArrayList("0", new ArrayList<>(Arrays.asList(bundle("0", "f1", "1", "audio/mp4a"))));
        TrackSet set = (TrackSet) TrackSet.CREATOR.fromBundle(t);
        assertEquals("audio", set.id);
        assertEquals("audio/mp4a", set.formats[0].sampleMimeType);
        // A track set needs at least one format.
        assertThrows(IllegalArgumentException.class, () -> TrackSet.CREATOR.fromBundle(new Bundle()));
    }

    @Test
    public void ratingsKeepTheirValueAndCheckTheirTypeMarker() {
        // Key 0 is a type marker that must match the rating kind, 1 for a percent rating, and key
        // 1 holds the value.
        PercentRating percent = (PercentRating) PercentRating.CREATOR.fromBundle(bundle("0", 1, "1", 42.5f));
        assertEquals(42.5f, percent.percent, 0f);
        // Without key 1 the percent reads as -1, and marker 0 below is refused with
        // IllegalArgumentException.
        assertEquals(-1f, ((PercentRating) EventDispatcher.NINE.fromBundle(bundle("0", 1))).percent, 0f);
        assertThrows(IllegalArgumentException.class, () -> PercentRating.CREATOR.fromBundle(bundle("0", 0)));

        // FlagRating expects marker 0. Key 1 is the rated flag and key 2 the value.
        FlagRating heart = (FlagRating) FlagRating.CREATOR.fromBundle(bundle("0", 0, "1", true, "2", true));
        assertTrue(heart.rated && heart.value);
        // Without key 1 the rating reads as unrated and its value as false, even though key 2 is
        // true.
        FlagRating unrated = (FlagRating) FlagRating.CREATOR.fromBundle(bundle("0", 0, "2", true));
        assertFalse(unrated.rated || unrated.value);
        assertThrows(IllegalArgumentException.class, () -> FlagRating.CREATOR.fromBundle(new Bundle()));

        // Only the speed is given under 0, and pitch defaults to 1.
        SpeedSettings speed = (SpeedSettings) new ResultDispatcher(3).fromBundle(bundle("0", 2f));
        assertEquals(2f, speed.speed, 0f);
        assertEquals(1f, speed.pitch, 0f);
    }

    @Test
    public void commandsSegmentsAndTimelinesRestore() {
        Bundle c = new Bundle();
        // The repeated command 5 collapses, so two distinct flags remain.
        c.putIntegerArrayList("0", new ArrayList<>(Arrays.asList(5, 1, 5)));
        PlayerState.CommandSet commands = (PlayerState.CommandSet) PlayerState.CommandSet.CREATOR.fromBundle(c);
        assertTrue(commands.flags.contains(1) && commands.flags.contains(5));
        assertEquals(2, commands.flags.flags.size());
        // An empty bundle returns the shared EMPTY instance.
        assertSame(PlayerState.CommandSet.EMPTY, PlayerState.CommandSet.CREATOR.fromBundle(new Bundle()));

        Bundle ads = new Bundle();
        // The ad group times sit as a long array under key 1 of the ad-state bundle, which goes
        // under key 4 of the segment.
        ads.putLongArray("1", new long[]{0L, 30L});
        MediaTimeline.Segment segment = (MediaTimeline.Segment) ModuleDispatcher.FOUR.fromBundle(
                bundle("0", 3, "1", 60L, "2", 5L, "3", true, "4", ads));
        assertEquals(3, segment.windowIndex);
        assertEquals(60L, segment.durationUs);
        assertTrue(segment.placeholder);
        assertArrayEquals(new long[]{0L, 30L}, segment.adState.adGroupTimesUs);
        // A missing duration restores as -9223372036854775807, not 0.
        assertEquals(-9223372036854775807L, ((MediaTimeline.Segment) MediaTimeline.Segment.CREATOR.fromBundle(new Bundle())).durationUs);

        Bundle timeline = new Bundle();
        // Windows and segments travel as binders that each hold a list of bundles, under keys 0
        // and 1.
        timeline.putBinder("0", new MediaTimeline.ListBinder(Arrays.asList(bundle("1", bundle("0", "a")), bundle("1", bundle("0", "b")))));
        timeline.putBinder("1", new MediaTimeline.ListBinder(Arrays.asList(bundle("0", 1))));
        MediaTimeline.RestoredTimeline restored = (MediaTimeline.RestoredTimeline) ResultDispatcher.ZERO.fromBundle(timeline);
        assertEquals("b", ((MediaTimeline.WindowInfo) restored.windows.get(1)).mediaEntry.mediaId);
        assertEquals(1, ((MediaTimeline.Segment) restored.segments.get(0)).windowIndex);
        // With no shuffle key in the bundle, the order is 0, 1 over the two windows.
        assertArrayEquals(new int[]{0, 1}, restored.shuffledOrder);
    }
}
