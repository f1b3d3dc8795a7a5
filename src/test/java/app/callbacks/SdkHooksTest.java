/*
 * Runs SDK feature hooks and callback dispatchers under Robolectric and checks the state they
 * change in the objects they are given. These include crash and error reporting flags, the
 * watchdog, event tracking, settings requests, player listeners, camera futures, DRM listeners,
 * graph request batches and several library objects. Most steps build a dispatcher, callback or
 * runnable from a target plus an int, call its single entry method, and then read public fields or
 * a shared seen list. Some steps rely on static state set earlier in the same method, such as
 * SdkConfig.active and SdkConfig.appId, so the steps must run in order.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.strictmode.Violation;

import com.facebook.appevents.CrashReportCallback;
import com.facebook.appevents.SdkCallbacks;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.dispatch.EventDispatcher;
import app.dispatch.ModuleDispatcher;
import app.dispatch.ResultDispatcher;
import app.dispatch.SdkConfig;
import app.task.TaskRunnable;
import bridge.SettingsHandler;
import core.PurchaseClientWrapper;
import graph.RequestBatch;
import guard.ReflectionGuard;
import locking.LockException;
import media.MediaSources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.CodedException;
import player.PlaybackFailure;
import player.PlayerInternal;
import player.PlayerState;
import player.QueuedMessage;
import reports.ReportPayload;
import state.AppState;
import tracking.EventTracker;
import watchdog.WatchdogManager;

/** The SDK feature and callback hooks. */
@RunWith(RobolectricTestRunner.class)
public class SdkHooksTest {
    @Test
    public void featureChecksRegisterHandlersAndStartTheWatchdogOnce() {
        // SdkConfig.active is set before any hook runs; the completions below are then expected to
        // turn features on.
        SdkConfig.active = true;
        EventDispatcher.ZERO.onCompleted(true);
        assertTrue(CrashReportCallback.INSTANCE.enabled && SdkCallbacks.errorReportsEnabled);
        assertTrue(WatchdogManager.started.get());
        int prepared = WatchdogManager.prepared;
        // A second completion leaves the prepared count as it was, so the watchdog is prepared
        // only once.
        EventDispatcher.THREE.onCompleted(true);
        assertEquals(prepared, WatchdogManager.prepared);
        // Shutting the monitor's executor down keeps its scheduled work from running past this
        // test.
        watchdog.PeriodicMonitor.executor.shutdownNow();

        EventDispatcher.TWO.onCompleted(true);
        assertTrue(EventTracker.enabled.get());
        EventDispatcher.TWO.onCompleted(false);
        assertFalse(EventTracker.enabled.get());
        // After ReflectionGuard.handle records a failure for EventTracker, a later true completion
        // no longer enables tracking.
        ReflectionGuard.handle(new RuntimeException(), EventTracker.class);
        EventDispatcher.TWO.onCompleted(true);
        assertFalse(EventTracker.enabled.get());

        SdkConfig.appId = "123";
        EventDispatcher.ONE.onCompleted(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The graph path is built from the app id, so 123 gives 123/cloudbridge_settings. The
        // looper is idled first so posted work has finished before lastResult is read.
        assertEquals("123/cloudbridge_settings", SettingsHandler.INSTANCE.lastResult.request.graphPath);
        assertFalse(SettingsHandler.INSTANCE.configured);
    }

    @Test
    public void dispatchersInvokeAcceptApplyAndComplete() {
        List<Object> seen = new ArrayList<>();
        // The anonymous listener records each call into seen, so the order and arguments of
        // dispatched events can be checked.
        PlayerState.EventListener listener = new PlayerState.EventListener() {
            @Override public void onSeekProcessed() { seen.add("seek"); }
            @Override public void onFailure(PlaybackFailure f) { seen.add(f.errorCode); seen.add(f.getCause()); }
        };
        ModuleDispatcher.ONE.invoke(listener);
        ModuleDispatcher.ZERO.invoke(listener);
        assertEquals("seek", seen.get(0));
        // ZERO is expected to report a failure with error code 1003 whose cause is a
        // CodedException, while ONE records the seek.
        assertEquals(1003, seen.get(1));
        assertTrue(seen.get(2) instanceof CodedException);
        assertEquals(2, ModuleDispatcher.TWO.process(() -> Arrays.asList("a", "b")).size());

        boolean[] released = {false};
        // Accepting the child source is expected to run its release action.
        ResultDispatcher.ZERO.accept(new MediaSources.Child(() -> released[0] = true));
        assertTrue(released[0]);
        RuntimeException cause = new RuntimeException();
        // apply wraps the given exception in LockException and keeps the original as its cause.
        assertSame(cause, assertThrows(LockException.class, () -> new ResultDispatcher(1).apply(cause)).getCause());
        // The payload comes back as UTF-8 JSON bytes holding its sdkVersion field.
        String json = new String((byte[]) ResultDispatcher.TWO.apply(new ReportPayload("18.0", "app")), StandardCharsets.UTF_8);
        assertTrue(json.contains("\"sdkVersion\":\"18.0\""));

        // Only the successful task's result is stored, and the later failed task leaves id-1 in
        // place.
        ResultDispatcher.SIX.onComplete(new Task<>("id-1", null));
        ResultDispatcher.SIX.onComplete(new Task<>(null, new Exception()));
        assertEquals("id-1", AppState.taskResult);
    }

    @Test
    public void cameraCompletersFinishTheirFutures() throws Exception {
        // Runnable::run runs posted work on the calling thread, so each completer's effects are in
        // place once get returns.
        Camera2CameraControl control = new Camera2CameraControl(Runnable::run);
        control.requested.put("iso", 100);
        CallbackToFutureAdapter.getFuture(new PaidEventCallback(control, 0)).get();
        control.requested.put("zoom", 2);
        CallbackToFutureAdapter.getFuture(new TaggedCallback(control, 0)).get();
        // After the second completer one applied entry remains, and the third completer leaves
        // none.
        assertEquals(1, control.applied.size());
        CallbackToFutureAdapter.getFuture(new TaggedResultCallback(control, 0)).get();
        assertTrue(control.applied.isEmpty());

        CameraRepository repo = new CameraRepository();
        CameraInternal camera = new CameraInternal() { };
        repo.releasingCameras.add(camera);
        ListenableFuture<Object> deinit = CallbackToFutureAdapter.getFuture(new PaidEventCallback(repo, 1));
        // The deinit future stays pending while the camera is in releasingCameras, and completes
        // once the CameraRunnable for that camera runs.
        assertFalse(deinit.isDone());
        new CameraRunnable(repo, camera, 1).run();
        assertTrue(deinit.isDone());

        LiveDataObservable observable = new LiveDataObservable();
        // This first read runs while the observable has no value and ends in an
        // IllegalStateException, unlike the later read taken after value is set.
        ListenableFuture<Object> empty = CallbackToFutureAdapter.getFuture(new PaidEventCallback(observable, 2));
        shadowOf(Looper.getMainLooper()).idle();
        observable.value = "open";
        ListenableFuture<Object> fetched = CallbackToFutureAdapter.getFuture(new PaidEventCallback(observable, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("open", fetched.get());
        assertTrue(assertThrows(ExecutionException.class, empty::get).getCause() instanceof IllegalStateException);
    }

    @Test
    public void runnablesDeliverToTheirTargets() {
        List<Object> seen = new ArrayList<>();
        DrmSessionEventListener.EventDispatcher drm = new DrmSessionEventListener.EventDispatcher(3, "period");
        drm.listeners.add(new DrmSessionEventListener() {
            @Override public void onDrmKeysRestored(int w, Object p) { seen.add(w + ":" + p); }
            @Override public void onDrmSessionManagerError(int w, Object p, Exception e) { seen.add(e); }
        });
        new ResultDispatcher(5).accept(drm);
        IllegalStateException error = new IllegalStateException();
        new PaidEventCallback(error, 0).accept(drm);
        // The restored-keys event carries window index 3 and the period, recorded as 3:period, and
        // the error event passes the given exception through.
        assertEquals(Arrays.asList("3:period", error), seen);

        RequestBatch batch = new RequestBatch();
        batch.callbacks.add(b -> seen.add("batch"));
        ArrayList<Pair<com.facebook.GraphRequest.Callback, graph.GraphResult>> results = new ArrayList<>();
        results.add(new Pair<>(r -> seen.add(r.error), new graph.GraphResult(null, "e1")));
        new DispatchRunnable(results, batch, 4).run();
        // Each result callback gets its GraphResult before the batch callbacks run, so e1 is
        // recorded ahead of batch.
        assertEquals(Arrays.asList("e1", "batch"), seen.subList(2, 4));

        PurchaseClientWrapper wrapper = new PurchaseClientWrapper();
        // The runnable handed over with the wrapper is run, adding queried.
        new DispatchRunnable(wrapper, (Runnable) () -> seen.add("queried"), 5).run();
        assertEquals("queried", seen.get(4));

        Violation violation = new Violation(new androidx.fragment.app.Fragment(), "test") { };
        // The same Violation object is rethrown.
        assertSame(violation, assertThrows(Violation.class, () -> new DispatchRunnable("frag", violation, 3).run()));
        QueuedMessage failing = new QueuedMessage((t, p) -> { throw new PlaybackFailure(null, 1); }, 1, null);
        // A PlaybackFailure thrown by the message target surfaces as a RuntimeException.
        assertThrows(RuntimeException.class, () -> new DispatchRunnable(new PlayerInternal(), failing, 7).run());
        // The intent handler receives the intent with its action intact.
        new DispatchRunnable((messaging.IntentHandler) seen::add, new Intent("x"), 9).run();
        assertEquals("x", ((Intent) seen.get(5)).getAction());

        SphericalGLSurfaceView view = new SphericalGLSurfaceView();
        view.videoSurfaceListeners.add(() -> seen.add("destroyed"));
        new TaskRunnable(view, 3).run();
        // With no surface set, no listener is notified and seen still holds six items.
        assertEquals(6, seen.size());
        view.surface = new android.view.Surface(new android.graphics.SurfaceTexture(0));
        new TaskRunnable(view, 3).run();
        // Once a surface exists the listener fires and the surface field is cleared to null.
        assertEquals("destroyed", seen.get(6));
        assertSame(null, view.surface);
    }

    @Test
    public void libraryHooksUpdateTheirTargets() {
        crashanalytics.AnalyticsProxy proxy = new crashanalytics.AnalyticsProxy();
        proxy.pendingHandlers.add(b -> { });
        connector.EventConnector connector = new connector.EventConnector();
        connector.registerListener("clx", new Object());
        new TaggedResultCallback(proxy, 0).onAvailable(() -> connector);
        // The pending handler moves into the breadcrumb source, and the connector gains a crash
        // listener next to the existing clx one.
        assertEquals(1, proxy.breadcrumbSource.handlers.size());
        assertTrue(connector.listeners.containsKey("crash"));

        messaging.TopicSubscriber topics = new messaging.TopicSubscriber();
        com.google.firebase.messaging.FirebaseMessaging fcm = new com.google.firebase.messaging.FirebaseMessaging();
        new TaggedCallback(fcm, 0).onSuccess(topics);
        // With no pending topic operation, no sync is scheduled.
        assertFalse(topics.syncScheduledOrRunning);
        topics.store.operations.add("S!news");
        new TaggedCallback(fcm, 0).onSuccess(topics);
        // Once an operation is queued, the sync is scheduled with zero delay.
        assertEquals(0L, topics.scheduledDelay);

        video.FrameReleaseHelper frames = new video.FrameReleaseHelper();
        frames.vsyncOffsetNs = 1;
        new TaggedCallback(frames, 0).onDisplayChanged(null);
        // A display change with a null display resets the vsync offset from 1 to
        // -9223372036854775807.
        assertEquals(-9223372036854775807L, frames.vsyncOffsetNs);

        com.google.android.exoplayer2.drm.DefaultDrmSession session = new com.google.android.exoplayer2.drm.DefaultDrmSession();
        session.acquire();
        new TaskRunnable(session, 0).run();
        // One acquire followed by one run brings the count to 0, and running it again throws
        // IllegalStateException.
        assertEquals(0, session.referenceCount);
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(session, 0).run());
        List<String> reports = new ArrayList<>();
        new TaskRunnable(new codec.UnsupportedFormatHandler((t, src, msg) -> reports.add(msg), null,
                new codec.UnsupportedFormatHandler.Source(35), "enc"), 4).run();
        // The report joins the encoder name and the Source's format value, with a label in
        // parentheses.
        assertEquals("Unsupported format by enc: 35 (YUV_420_888)", reports.get(0));
    }
}
