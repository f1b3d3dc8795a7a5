/*
 * Implements eight callback interfaces in one class, using the fixed mode only in apply and
 * fromBundle to pick a branch; the remaining callbacks behave the same for every instance. apply
 * turns a database Cursor either into a list of delivery contexts or into a yes/no row check.
 * fromBundle rebuilds media entries, timeline windows, track group lists or frame sizes from keyed
 * Bundle values, with mode 5 calling MediaEntry.FACTORY for a nested bundle. The other methods
 * report the device form factor, merge fetched online stickers into the saved recent list and hand
 * surface requests to a placeholder provider.
 */
package androidx.camera.core.internal;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.LiveSettingsRestorer;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import com.google.common.collect.ImmutableList;
import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout;
import com.bralerix.model.Sticker2;
import com.bralerix.model.keyboard.OnlineStickerObject;
import com.bralerix.ui.SettingsActivity;

import app.dispatch.BundleCreators;
import app.dispatch.FeatureFlags;

import codec.PriorityCodec;

import delivery.DeliveryContext;
import delivery.SimpleDeliveryContext;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import media.BundleValue;
import media.MediaEntry;
import media.MediaInfo;
import player.MediaTimeline;

import persistence.EventStore;

import prefs.Settings2;

import source.TrackGroupInfo;
import source.TrackGroupList;

import stickers.StickerRepository;

import tags.TagDecoder;

import transport.Encoding;
import transport.Priority;

import support.BundleLists;

import versions.LibraryVersions;

import video.FrameSize;

/**
 * One class serves several callback interfaces, and mode, fixed at construction, selects the branch
 * each method runs. The shared instances use modes 0 to 7 and 9 to 11; no instance here uses mode
 * 8.
 */
public final class SharedCallbacks implements Preview.SurfaceProvider, com.facebook.internal.FeatureManager.Callback, EventStore.QueryFunction, BundleValue.Factory,
        TagDecoder.FrameFilter, LibraryVersions.Extractor, WorkMan.WorkSubmitCallback, ActivityResultCallback {
    public static final SharedCallbacks b = new SharedCallbacks(0);
    public static final SharedCallbacks c = new SharedCallbacks(1);
    public static final SharedCallbacks DELIVERY_CONTEXTS_QUERY = new SharedCallbacks(2);
    public static final SharedCallbacks e = new SharedCallbacks(3);
    public static final SharedCallbacks MEDIA_ENTRY_FACTORY = new SharedCallbacks(4);
    public static final SharedCallbacks WINDOW_INFO_FACTORY = new SharedCallbacks(5);
    public static final SharedCallbacks NO_FRAMES_FILTER = new SharedCallbacks(6);
    public static final SharedCallbacks TRACK_GROUP_LIST_FACTORY = new SharedCallbacks(7);
    public static final SharedCallbacks j = new SharedCallbacks(9);
    public static final SharedCallbacks k = new SharedCallbacks(10);
    public static final SharedCallbacks l = new SharedCallbacks(11);
    /**
     * Set once by the constructor; apply and fromBundle switch on it, and every value without its
     * own case falls to their default branch.
     */
    public final int mode;

    @Override
    public final Object apply(Object obj) {
        switch(this.mode) {
            case 2: {
                // Builds one delivery context per remaining row, in cursor order, reading columns
                // 1 to 3 and ignoring column 0; an exhausted or empty cursor yields an empty list.
                Cursor cursor = (Cursor)obj;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                ArrayList contexts = new ArrayList();
                while(cursor.moveToNext()) {
                    DeliveryContext.Builder builder = DeliveryContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    Priority priority = PriorityCodec.fromValue(cursor.getInt(2));
                    // The builder from DeliveryContext.builder() is cast so priority and extras
                    // can be set as fields; a builder of any other type would throw
                    // ClassCastException here.
                    SimpleDeliveryContext.Builder contextBuilder = (SimpleDeliveryContext.Builder)builder;
                    contextBuilder.priority = priority;
                    String extras = cursor.getString(3);
                    // A null extras column stays null instead of decoding to an empty array.
                    contextBuilder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    contexts.add(contextBuilder.build());
                }
                return contexts;
            }
            default: {
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                // Every mode other than 2 only asks whether the query matched rows: a count of 0
                // gives false, 1 or more gives true, and the cursor position is not moved.
                return Boolean.valueOf(((Cursor)obj).getCount() > 0);
            }
        }
    }

    @Override
    public final BundleValue fromBundle(Bundle bundle) {
        switch(this.mode) {
            case 4: {
                // Keys 0 to 3 hold id, live settings, media info and clip settings; each absent
                // nested bundle becomes its UNSET or EMPTY constant rather than null, and an
                // absent id takes the default passed to getString.
                String mediaId = bundle.getString(MediaEntry.keyFor(0), "");
                Objects.requireNonNull(mediaId);
                Bundle liveBundle = bundle.getBundle(MediaEntry.keyFor(1));
                MediaEntry.LiveSettings liveSettings;
                if(liveBundle == null) {
                    liveSettings = MediaEntry.LiveSettings.UNSET;
                }
                else {
                    MediaEntry.LiveSettings unset = MediaEntry.LiveSettings.UNSET;
                    liveSettings = (MediaEntry.LiveSettings)LiveSettingsRestorer.INSTANCE.fromBundle(liveBundle);
                }
                Bundle infoBundle = bundle.getBundle(MediaEntry.keyFor(2));
                MediaInfo mediaInfo;
                if(infoBundle == null) {
                    mediaInfo = MediaInfo.EMPTY;
                }
                else {
                    mediaInfo = (MediaInfo)MediaInfo.FACTORY.fromBundle(infoBundle);
                }
                Bundle clipBundle = bundle.getBundle(MediaEntry.keyFor(3));
                MediaEntry.ClipSettings clipSettings;
                if(clipBundle == null) {
                    clipSettings = MediaEntry.ClipSettings.UNSET;
                }
                else {
                    clipSettings = (MediaEntry.ClipSettings)MediaEntry.ClipConfig.FACTORY.fromBundle(clipBundle);
                }
                // The constructor takes clip settings before live settings, so this argument order
                // differs from the order the keys are read in.
                return new MediaEntry(mediaId, clipSettings, liveSettings, mediaInfo);
            }
            case 5: {
                // Reads keys 1 to 13 only; an absent entry bundle or live-settings bundle leaves
                // that value null, unlike mode 4, which substitutes UNSET for absent live
                // settings.
                Bundle entryBundle = bundle.getBundle(MediaTimeline.WindowInfo.keyFor(1));
                MediaEntry.LiveSettings liveSettings = null;
                MediaEntry mediaEntry = entryBundle != null ? (MediaEntry)MediaEntry.FACTORY.fromBundle(entryBundle) : null;
                // The three wall-clock times and the duration share one large negative default
                // when their key is absent, while the default position, both period indexes and
                // the first-period offset default to 0.
                long presentationStartTimeMs = bundle.getLong(MediaTimeline.WindowInfo.keyFor(2), -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(MediaTimeline.WindowInfo.keyFor(3), -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(MediaTimeline.WindowInfo.keyFor(4), -9223372036854775807L);
                boolean seekable = bundle.getBoolean(MediaTimeline.WindowInfo.keyFor(5), false);
                boolean dynamic = bundle.getBoolean(MediaTimeline.WindowInfo.keyFor(6), false);
                Bundle liveBundle = bundle.getBundle(MediaTimeline.WindowInfo.keyFor(7));
                if(liveBundle != null) {
                    MediaEntry.LiveSettings unset = MediaEntry.LiveSettings.UNSET;
                    liveSettings = (MediaEntry.LiveSettings)LiveSettingsRestorer.INSTANCE.fromBundle(liveBundle);
                }
                boolean placeholder = bundle.getBoolean(MediaTimeline.WindowInfo.keyFor(8), false);
                long defaultPositionUs = bundle.getLong(MediaTimeline.WindowInfo.keyFor(9), 0L);
                long durationUs = bundle.getLong(MediaTimeline.WindowInfo.keyFor(10), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(MediaTimeline.WindowInfo.keyFor(11), 0);
                int lastPeriodIndex = bundle.getInt(MediaTimeline.WindowInfo.keyFor(12), 0);
                long positionInFirstPeriodUs = bundle.getLong(MediaTimeline.WindowInfo.keyFor(13), 0L);
                MediaTimeline.WindowInfo window = new MediaTimeline.WindowInfo();
                window.set(MediaTimeline.WindowInfo.SINGLE_UID, mediaEntry, null, presentationStartTimeMs, windowStartTimeMs,
                        elapsedRealtimeEpochOffsetMs, seekable, dynamic, liveSettings, defaultPositionUs, durationUs,
                        firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // placeholder is not among the arguments to set, so it is assigned afterwards on
                // the finished window.
                window.placeholder = placeholder;
                return window;
            }
            case 7: {
                TrackGroupList empty = TrackGroupList.EMPTY;
                BundleCreators creator = TrackGroupInfo.FACTORY;
                // Integer.toString(0, 36) yields the key "0"; the parcelable list read from it
                // goes to BundleLists.fromBundleList with TrackGroupInfo.FACTORY and an empty
                // immutable list as the third argument.
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List groups = BundleLists.fromBundleList(creator, groupBundles, ImmutableList.of());
                // The converted groups are copied into an array because the TrackGroupList
                // constructor takes TrackGroupInfo[].
                return new TrackGroupList((TrackGroupInfo[])groups.toArray(new TrackGroupInfo[0]));
            }
            default: {
                // Absent size keys default to 0 and the pixel ratio to 1.0f, so a bundle holding
                // only width 640 gives FrameSize(640, 0, 0, 1.0f).
                int width = bundle.getInt(FrameSize.keyFor(0), 0);
                int height = bundle.getInt(FrameSize.keyFor(1), 0);
                int rotation = bundle.getInt(FrameSize.keyFor(2), 0);
                float pixelRatio = bundle.getFloat(FrameSize.keyFor(3), 1.0f);
                return new FrameSize(width, height, rotation, pixelRatio);
            }
        }
    }

    public SharedCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public final String extract(Object object) {
        Context context = (Context)object;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks features in a fixed order and returns the first match, so a device reporting both
        // television and watch gets "tv". Automotive is only checked from API 23 (M) and embedded
        // from API 26 (O), so on API 24 a device reporting only embedded gets "".
        if(context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if(context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if(sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        return sdkInt < Build.VERSION_CODES.O || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "" : "embedded";
    }

    @Override
    public final void done(Object object) {
        // A null or empty list changes nothing and saves nothing; otherwise each online sticker is
        // converted to a Sticker2 and put at the front of the recent list, which is saved once
        // after the loop.
        List stickers = (List)object;
        int stickerMode = Sticker2ContainerLayout.stickerMode;
        if(stickers != null && !stickers.isEmpty()) {
            List recent = StickerRepository.getInstance().getRecentStickers();
            for(Object item: stickers) {
                OnlineStickerObject onlineSticker = (OnlineStickerObject)item;
                Sticker2 sticker = new Sticker2();
                sticker.key = onlineSticker.id;
                Sticker2.Image image = new Sticker2.Image();
                // The small image is preferred and the large one used when small is null; if no
                // url results, the preview url is used instead.
                OnlineStickerObject.Image source = onlineSticker.small;
                if(source == null) {
                    source = onlineSticker.large;
                }
                if(source != null) {
                    image.height = source.height;
                    image.width = source.width;
                    image.url = source.url;
                }
                if(TextUtils.isEmpty(image.url)) {
                    image.url = onlineSticker.preview;
                }
                sticker.image = image;
                // The same Image object is stored as both image and preview.
                sticker.preview = image;
                sticker.type = -1;
                sticker.name = "sticker1";
                // Moves an already known sticker to the front instead of duplicating it.
                if(recent.contains(sticker)) {
                    ListIterator iterator = recent.listIterator();
                    while(iterator.hasNext()) {
                        if(iterator.next().equals(sticker)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                // Each sticker goes to index 0 in turn, so later stickers end up earlier: input
                // [A, B] over recent [B, C] gives [A, B, C] after A, then [B, A, C] after B.
                recent.add(0, sticker);
            }
            StickerRepository.getInstance().saveRecentStickers(recent);
            // Settings2 is told to invalidate "sticker_online_recent_keys" only after the merged
            // list has been saved.
            Settings2.invalidate("sticker_online_recent_keys");
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        FeatureFlags flags = FeatureFlags.INSTANCE;
    }

    @Override  // TagDecoder.FrameFilter
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        SharedCallbacks noFrames = TagDecoder.NO_FRAMES;
        // Rejects every frame.
        return false;
    }

    @Override
    public final void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult)object;
        int requestCode = SettingsActivity.REQUEST_CODE;
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // Every instance, whatever its mode, answers a surface request through
        // CameraUseCaseAdapter.providePlaceholderSurface.
        CameraUseCaseAdapter.providePlaceholderSurface(surfaceRequest);
    }
}
