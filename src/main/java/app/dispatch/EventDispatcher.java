/*
 * Shared instances, each fixed to a kind number, act as callbacks for several unrelated
 * interfaces, but only onCompleted branches on kind; the other methods behave the same for every
 * instance. A kind 0 feature callback registers crash, error and ANR report checks, and the ANR
 * check hands in THREE, whose kind 3 falls to the default branch that starts the watchdog once and
 * schedules the periodic monitor. Kind 1 fetches cloudbridge settings asynchronously, and kind 2
 * copies the enabled flag into EventTracker. The remaining methods restore a PercentRating from a
 * Bundle, build one frame extractor, and read one long from a Cursor.
 */
package app.dispatch;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.facebook.GraphRequest;

import app.util2.AppUtils;

import bridge.SettingsHandler;

import extract.Extractor;
import extract.ExtractorConfig;
import extract.ExtractorFactory;

import frames.FrameExtractor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import monitor.MonitorState;

import org.json.JSONException;

import persistence.EventStore;

import player.PercentRating;
import player.Restorable;

import runtime.Checks;

import guard.ReflectionGuard;

import support.Ensure;

import tracking.EventTracker;

import transport.PayloadEncoding;

import ui.ResultHost;

import watchdog.PeriodicMonitor;
import watchdog.WatchdogManager;

public final class EventDispatcher implements com.facebook.internal.FeatureManager.Callback, EventStore.Mapper, Restorable.Creator, ExtractorFactory, ActivityResultCallback {

    public final static EventDispatcher ZERO = new EventDispatcher(0);

    public final static EventDispatcher ONE = new EventDispatcher(1);

    public final static EventDispatcher TWO = new EventDispatcher(2);

    public final static EventDispatcher THREE = new EventDispatcher(3);

    public final static EventDispatcher FIVE = new EventDispatcher(5);

    public final static EventDispatcher SIX = new EventDispatcher(6);

    public final static EventDispatcher EIGHT = new EventDispatcher(8);

    public final static EventDispatcher NINE = new EventDispatcher(9);

    // selects which behaviour this shared instance provides
    public final int kind;

    public EventDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a new single-element array holding a new FrameExtractor, so no two callers
     * get the same extractor instance.
     */
    public Extractor[] createComponents() {
        return new Extractor[]{new FrameExtractor()};
    }

    /**
     * Restores a PercentRating the same way for every kind. Bundle keys are base-36 index strings,
     * so Integer.toString(0, 36) is "0" and Integer.toString(1, 36) is "1". The int under "0" must
     * equal 1 to pass Ensure.argument, and the float under "1" holds the value.
     */
    @Override
    public Restorable fromBundle(Bundle bundle) {
        EventDispatcher creator = PercentRating.CREATOR;

        float f;

        Ensure.argument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
        f = bundle.getFloat(Integer.toString(1, 36), -1.0f);

        // -1.0 is both the default for a missing key and the marker for no value, so a stored -1.0
        // also gives the no-argument PercentRating; any other value, e.g. 42.5, becomes
        // PercentRating(42.5f).
        if (f == -1.0f) {
            return new PercentRating();
        }
        return new PercentRating(f);
    }

    /**
     * Ignores uri and map; the result depends only on createComponents, so every call yields one
     * fresh FrameExtractor.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        int flags = ExtractorConfig.flags;
        return createComponents();
    }

    @Override
    public void onActivityResult(Object obj) {
        final ActivityResult activityResult = (ActivityResult) obj;
        int state = ResultHost.state;
    }


    /**
     * Branches on kind: 0, 1 and 2 have their own cases, and every other kind, e.g. THREE, FIVE or
     * NINE, takes the default watchdog start-up.
     */
    @Override
    public void onCompleted(boolean enabled) {
        switch (kind) {
            case 0: {
                final SdkConfig sdk = SdkConfig.INSTANCE;
                // Both conditions must hold. Each checkFeature call passes a feature together with
                // the callback that should hear its state, and the ANR check passes THREE so that
                // its own onCompleted later runs the default branch below.
                if (enabled && SdkConfig.isActive()) {
                    com.facebook.internal.FeatureManager featureManager = com.facebook.internal.FeatureManager.INSTANCE;

                    com.facebook.internal.FeatureManager.checkFeature(com.facebook.internal.FeatureManager.Feature.CrashReport, com.facebook.appevents.CrashReportCallback.INSTANCE);
                    com.facebook.internal.FeatureManager.checkFeature(com.facebook.internal.FeatureManager.Feature.ErrorReport, com.facebook.appevents.SdkCallbacks.ERROR_REPORT_CALLBACK);
                    com.facebook.internal.FeatureManager.checkFeature(com.facebook.internal.FeatureManager.Feature.AnrReport, EventDispatcher.THREE);
                }
                break;
            }

            case 1: {

                if (enabled) {
                    LogCategory category = LogCategory.APP_EVENTS;
                    try {
                        // keeps the JSONException handler reachable for the compiler
                        if (false) {
                            throw (JSONException) null;
                        }
                        final SettingsHandler handler = SettingsHandler.INSTANCE;
                        final Object requestHolder = GraphRequest.Companion;
                        final SdkConfig sdk = SdkConfig.INSTANCE;
                        // The path is the app id followed by "/cloudbridge_settings", e.g. app id
                        // 123 gives "123/cloudbridge_settings".
                        final String path = Checks.concat(SdkConfig.getAppId(), "/cloudbridge_settings");
                        final RequestMethod method = RequestMethod.GET;
                        // SettingsHandler is handed in as the callback that receives the response.
                        final GraphRequest graphRequest = new GraphRequest(null, path, null, method, handler, 32);

                        final com.facebook.internal.Logger.Companion logger = com.facebook.internal.Logger.Companion;
                        SdkConfig.isLoggingEnabled(category);
                        // executeAsync returns without waiting, so onCompleted finishes before any
                        // settings arrive.
                        graphRequest.executeAsync();

                    } catch (JSONException e) {
                        final com.facebook.internal.Logger.Companion logger = com.facebook.internal.Logger.Companion;
                        // The exception is logged through AppUtils and the request is not retried;
                        // exceptions other than JSONException are not caught here.
                        AppUtils.logException(e);

                        final SdkConfig sdk = SdkConfig.INSTANCE;
                        SdkConfig.isLoggingEnabled(category);
                    }
                }
                break;
            }


            case 2: {
                final MonitorState monitor = MonitorState.INSTANCE;
                // The tracker flag follows enabled. Nothing happens when ReflectionGuard blocks the
                // class, and any Throwable goes to ReflectionGuard.handle instead of the caller.
                if (enabled) {
                    final EventTracker tracker = EventTracker.INSTANCE;
                    if (!ReflectionGuard.isBlocked(EventTracker.class)) {
                        try {
                            EventTracker.enabled.set(true);
                        } catch (final Throwable th) {
                            ReflectionGuard.handle(th, EventTracker.class);
                        }
                    }
                } else {
                    final EventTracker tracker = EventTracker.INSTANCE;
                    if (!ReflectionGuard.isBlocked(EventTracker.class)) {
                        try {
                            EventTracker.enabled.set(false);
                        } catch (final Throwable th) {
                            ReflectionGuard.handle(th, EventTracker.class);
                        }
                    }
                }
                break;
            }

            default: {

                if (enabled) {
                    final WatchdogManager watchdog = WatchdogManager.INSTANCE;
                    // The class lock plus getAndSet let start-up run at most once; a later
                    // enabling call finds started already true and returns straight out of onCompleted.
                    synchronized (WatchdogManager.class) {
                        if (!ReflectionGuard.isBlocked(WatchdogManager.class)) {
                            try {
                                if (WatchdogManager.started.getAndSet(true)) {
                                    return;
                                }
                                final SdkConfig sdk = SdkConfig.INSTANCE;
                                // prepare runs only while the SDK is active, but the monitor below
                                // is scheduled either way once this call has won the started flag.
                                if (SdkConfig.isActive()) {
                                    WatchdogManager.prepare();
                                }
                                final PeriodicMonitor periodicMonitor = PeriodicMonitor.INSTANCE;
                                if (!ReflectionGuard.isBlocked(PeriodicMonitor.class)) {
                                    try {
                                        // Runs PeriodicMonitor.task at once and then every 500 ms
                                        // on the shared executor; at a fixed rate, a slow run
                                        // delays the next one rather than running alongside it.
                                        PeriodicMonitor.executor.scheduleAtFixedRate(PeriodicMonitor.task, 0L, 500L, TimeUnit.MILLISECONDS);
                                    } catch (Throwable th) {
                                        ReflectionGuard.handle(th, PeriodicMonitor.class);
                                    }
                                }
                            } catch (Throwable th2) {
                                // started was set before prepare and scheduling ran, so after a
                                // failure here the flag stays true and later enabling calls still
                                // return early without retrying start-up.
                                ReflectionGuard.handle(th2, WatchdogManager.class);
                            }
                        }
                    }
                }
                break;
            }
        }
    }


    /**
     * Maps a Cursor to the long in column 0 of its next row, boxed as a Long. An empty cursor, or
     * one already past its last row, yields 0L. The cursor is not closed here and is advanced at
     * most one row.
     */
    @Override
    public Object apply(Object obj) {
        final Cursor cursor = (Cursor) obj;
        final PayloadEncoding encoding = EventStore.ENCODING;

        long value = 0;
        if (cursor.moveToNext()) {
            value = cursor.getLong(0);
        }
        return value;
    }

}
