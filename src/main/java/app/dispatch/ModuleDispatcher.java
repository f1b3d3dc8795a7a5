/*
 * Shared instances, each fixed to a kind number, implement extractor, bundle-restore,
 * listener-event and registrar callbacks, and several methods pick their behaviour by kind.
 * createExtractors gives a StreamExtractor for kind 5 and a PacketExtractor otherwise. fromBundle
 * restores a player CommandSet for kind 3, a timeline Segment for kind 4 and a TrackSet for any
 * other kind, and invoke sends either a seek-processed or a failure event to a player listener.
 * The remaining callbacks either forward to one library call or do nothing with their input.
 */
package app.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.AdState;
import components.RegistrarProcessor;
import deferred.Pending;
import deferred.Source;
import extract.Extractor;
import extract.ExtractorConfig;
import extract.ExtractorFactory;
import media.TrackSet;
import packets.PacketExtractor;
import player.CodedException;
import player.MediaFormat;
import player.MediaTimeline;
import player.PlaybackFailure;
import player.PlayerEngine;
import player.PlayerState;
import player.Restorable;
import streams.StreamExtractor;
import support.BundleLists;
import support.Flags;
import support.Listeners;
import versioning.VersionComponent;

public final class ModuleDispatcher implements com.facebook.internal.FeatureManager.Callback, Listeners.Event, Restorable.Creator, ExtractorFactory, VersionComponent.Reader, RegistrarProcessor, Pending.Handler {
    public final static ModuleDispatcher ZERO = new ModuleDispatcher(0);

    public final static ModuleDispatcher ONE = new ModuleDispatcher(1);

    public final static ModuleDispatcher TWO = new ModuleDispatcher(2);

    public final static ModuleDispatcher FOUR = new ModuleDispatcher(4);

    public final static ModuleDispatcher FIVE = new ModuleDispatcher(5);

    public final static ModuleDispatcher SIX = new ModuleDispatcher(6);

    public final static ModuleDispatcher SEVEN = new ModuleDispatcher(7);

    public final static ModuleDispatcher EIGHT = new ModuleDispatcher(8);

    public final static ModuleDispatcher NINE = new ModuleDispatcher(9);

    public final static ModuleDispatcher TEN = new ModuleDispatcher(10);

    // selects which behaviour this shared instance provides
    public final int kind;

    public ModuleDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a new single-element array. Only kind 5, i.e. FIVE, gets a StreamExtractor;
     * every other kind, e.g. NINE, gets a PacketExtractor.
     */
    public Extractor[] createComponents() {
        switch (kind) {
            case 5:
                return new Extractor[]{new StreamExtractor()};

            default:
                return new Extractor[]{new PacketExtractor()};
        }
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {

        switch (kind) {
            case 3:
                final PlayerState.CommandSet emptyCommands = PlayerState.CommandSet.EMPTY;
                PlayerState.CommandSet commands;
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));

                // A missing list maps to the shared EMPTY set. Each listed command becomes a true
                // entry, and repeated values collapse, so [2, 2, 5] yields a set holding 2 and 5.
                if (integerArrayList == null) {
                    commands = PlayerState.CommandSet.EMPTY;
                } else {
                    SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                    for (int i = 0; i < integerArrayList.size(); i++) {
                        sparseBooleanArray.append(integerArrayList.get(i), true);
                    }
                    commands = new PlayerState.CommandSet(new Flags(sparseBooleanArray));
                }

                return commands;

            case 4:
                // Missing keys fall back to position 0, the duration default
                // -9223372036854775807L, offset 0 and placeholder false.
                final int position = bundle.getInt(MediaTimeline.Segment.keyFor(0), 0);
                long duration = bundle.getLong(MediaTimeline.Segment.keyFor(1), -9223372036854775807L);
                long offset = bundle.getLong(MediaTimeline.Segment.keyFor(2), 0);
                boolean placeholder = bundle.getBoolean(MediaTimeline.Segment.keyFor(3));
                Bundle bundle2 = bundle.getBundle(MediaTimeline.Segment.keyFor(4));

                AdState adState;

                // The ad state is stored as a nested Bundle and restored through AdState.CREATOR;
                // without it the segment uses AdState.NONE.
                if (bundle2 != null) {
                    adState = (AdState) AdState.CREATOR.fromBundle(bundle2);
                } else {
                    adState = AdState.NONE;
                }

                final MediaTimeline.Segment segment = new MediaTimeline.Segment();
                // The first two arguments are passed as null, so the restored segment carries only
                // the bundled fields.
                segment.set(null, null, position, duration, offset, adState, placeholder);
                return segment;

            default:
                ModuleDispatcher creator = TrackSet.CREATOR;
                SharedDispatcher formatCreator = MediaFormat.CREATOR;
                // Formats are read from the parcelable list under key "0", with an empty
                // ImmutableList passed as the default. The string under key "1" falls back to ""
                // when it is absent.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List<MediaFormat> formats = BundleLists.fromBundleList(formatCreator, parcelableArrayList, com.google.common.collect.ImmutableList.of());
                String string = bundle.getString(Integer.toString(1, 36), "");

                // toArray(new MediaFormat[0]) allocates a MediaFormat array of the list's size,
                // e.g. three formats give a length-3 array.
                return new TrackSet(string, (MediaFormat[]) formats.toArray(new MediaFormat[0]));
        }
    }

    /**
     * Returns the registrar's component list as is, without filtering or reordering it.
     */
    @Override
    public List process(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    /**
     * obj must be a Context; the cast throws ClassCastException for any other type.
     */
    @Override
    public String readVersion(Object obj) {
        return FirebaseCommonRegistrar.installerPackageName((Context) obj);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        int flags = ExtractorConfig.flags;
        return createComponents();
    }

    @Override
    public void onCompleted(boolean enabled) {
        final SdkConfig sdk = SdkConfig.INSTANCE;
    }

    @Override
    public void handle(Source source) {
    }

    /**
     * obj must be a PlayerState.EventListener. Kind 1 reports a processed seek, and every other
     * kind reports a failure built from CodedException(1) and 1003, so ZERO and TEN both raise
     * that same failure.
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 1:
                ((PlayerState.EventListener) obj).onSeekProcessed();
                break;

            default:
                PlayerState.EventListener listener = (PlayerState.EventListener) obj;
                int mode = PlayerEngine.mode;
                listener.onFailure(PlaybackFailure.create(new CodedException(1), 1003));
                break;
        }
    }
}
