/*
 * Shared instances, each fixed to a kind number, provide callbacks for bundle restore, value
 * consumption, payload transformation, task completion and version reading. fromBundle restores a
 * FlagRating for kind 2, SpeedSettings for kind 3 and a MediaTimeline for any other kind. accept
 * either reports restored DRM keys or releases a child source's handle, and apply either throws a
 * LockException or encodes a ReportPayload to bytes. onComplete stores a successful task's string
 * result in AppState.taskResult, and readVersion reports the app's target SDK level.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import blocks.BlockExtractor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import encoders.DataWriter;

import extract.Extractor;
import extract.ExtractorConfig;
import extract.ExtractorFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import locking.LockException;

import media.MediaSources;

import persistence.EventStore;

import player.FlagRating;
import player.MediaTimeline;
import player.Restorable;
import player.SpeedSettings;

import reports.ReportPayload;

import runtime.Checks;

import serialization.PayloadCodec;

import state.AppState;

import support.BundleReader;
import support.Ensure;
import support.ValueConsumer;

import transport.PayloadEncoding;
import transport.PayloadTransformer;

import versioning.VersionComponent;

public final class ResultDispatcher implements com.facebook.internal.FeatureManager.Callback, EventStore.Mapper, Restorable.Creator, ValueConsumer, ExtractorFactory, VersionComponent.Reader, PayloadTransformer, OnCompleteListener {

    public final static ResultDispatcher ZERO = new ResultDispatcher(0);

    public final static ResultDispatcher TWO = new ResultDispatcher(2);

    public final static ResultDispatcher SIX = new ResultDispatcher(6);

    public final static ResultDispatcher SEVEN = new ResultDispatcher(7);

    public final static ResultDispatcher EIGHT = new ResultDispatcher(8);

    public final static ResultDispatcher NINE = new ResultDispatcher(9);

    public final static ResultDispatcher TEN = new ResultDispatcher(10);

    // selects which behaviour this shared instance provides
    public final int kind;

    public ResultDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Each call returns a new array holding one new BlockExtractor.
     */
    public Extractor[] createComponents() {
        return new Extractor[]{new BlockExtractor()};
    }

    /**
     * Reports targetSdkVersion as decimal text, e.g. 30 becomes "30". When the context has no
     * ApplicationInfo, the empty string is returned.
     */
    @Override
    public String readVersion(Object obj) {
        final Context context = (Context) obj;
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        String str = "";

        if (applicationInfo != null) {
            str = String.valueOf(applicationInfo.targetSdkVersion);
        }
        return str;
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {
        switch (kind) {
            case 2:
                // The int under keyFor(0) must equal 0. keyFor(1) says whether a value was stored,
                // and keyFor(2) is read only when it is true, so a bundle without keyFor(1) yields
                // the no-argument FlagRating.
                Ensure.argument(bundle.getInt(FlagRating.keyFor(0), -1) == 0);

                FlagRating rating;
                if (bundle.getBoolean(FlagRating.keyFor(1), false)) {
                    rating = new FlagRating(bundle.getBoolean(FlagRating.keyFor(2), false));
                } else {
                    rating = new FlagRating();
                }

                return rating;
            case 3:
                // Both floats default to 1.0, so an empty bundle restores settings of (1.0, 1.0).
                final SpeedSettings defaultSettings = SpeedSettings.DEFAULT;

                return new SpeedSettings(
                        bundle.getFloat(Integer.toString(0, 36), 1.0f),
                        bundle.getFloat(Integer.toString(1, 36), 1.0f));

            default:
                // Spans and segments each come from a binder stored under their own MediaTimeline
                // key and are rebuilt through the matching CREATOR.
                com.google.common.collect.ImmutableList fromBundleList = MediaTimeline.fromBundleList(MediaTimeline.Span.CREATOR, BundleReader.getBinder(bundle, MediaTimeline.keyFor(0)));

                com.google.common.collect.ImmutableList fromBundleList2 = MediaTimeline.fromBundleList(MediaTimeline.Segment.CREATOR, BundleReader.getBinder(bundle, MediaTimeline.keyFor(1)));

                int[] intArray = bundle.getIntArray(MediaTimeline.keyFor(2));

                // Without a stored order, the identity order over the spans is used: three spans
                // give {0, 1, 2}, and no spans give an empty array.
                if (intArray == null) {
                    int size = fromBundleList.size();
                    intArray = new int[size];
                    for (int i = 0; i < intArray.length; i++) {
                        intArray[i] = i;
                    }
                }

                return new MediaTimeline.RestoredTimeline(fromBundleList, fromBundleList2, intArray);
        }
    }

    /**
     * Ignores uri and map; every call returns one new BlockExtractor.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        int flags = ExtractorConfig.flags;
        return createComponents();
    }


    @Override
    public void onCompleted(boolean enabled) {
        final SdkConfig sdk = SdkConfig.INSTANCE;
    }

    /**
     * A null task is rejected by Checks.checkParameter before the try block. Only a successful
     * task writes AppState.taskResult, and a result that is not a String throws ClassCastException
     * inside the try, where it is caught like any other exception.
     */
    @Override
    public void onComplete(Task task) {
        Checks.checkParameter(task, "task");
        try {
            if (task.isSuccessful()) {
                AppState.taskResult = (String) task.getResult();
            }
        } catch (Exception unused) {
            // a failed task leaves the stored value unchanged
        }
    }

    @Override
    public void accept(Object obj) {
        // Kind 5 treats obj as a DRM session event dispatcher and reports restored keys. Every
        // other kind treats obj as a MediaSources.Child and releases its handle, so passing the
        // wrong type fails with ClassCastException.
        switch (kind) {
            case 5:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                break;

            default:
                ((MediaSources.Child) obj).handle.release();
                break;
        }
    }


    @Override
    public Object apply(Object obj) {
        // Kind 1 never returns: it uses obj, which must be a Throwable, as the cause of a new
        // LockException and throws it.
        switch (kind) {
            case 1:
                final PayloadEncoding encoding = EventStore.ENCODING;
                throw new LockException("Timed out while trying to acquire the lock.", (Throwable) obj);

            default:
                // Both requireNonNull calls throw NullPointerException before any bytes are
                // written, one for a null payload and one for an unset PayloadCodec.ENCODER.
                final ReportPayload payload = (ReportPayload) obj;
                Objects.requireNonNull(payload);
                final DataWriter writer = PayloadCodec.ENCODER;
                Objects.requireNonNull(writer);
                // Each call uses a fresh in-memory buffer, and toByteArray returns a newly
                // allocated copy of the bytes the encoder wrote.
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    writer.encode(payload, byteArrayOutputStream);
                } catch (IOException unused) {
                    // an in-memory stream does not fail; whatever was written is returned
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

}
