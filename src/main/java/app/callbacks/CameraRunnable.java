/*
 * Runs one of seven fixed actions, chosen by the kind code given at construction, and uses the two
 * untyped fields as that action's arguments. Each branch casts first and second to the types it
 * needs, so a caller must pair each kind with matching objects or run fails with a
 * ClassCastException. Kinds 0 to 2 forward to static camera helpers, kind 3 logs an event, kinds 4
 * and 5 relay to playback listeners, and every other value binds a back-facing camera preview.
 */
package app.callbacks;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.PreviewScreen;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import decoder.DecodeStats;

import eventlog.EventLogHelper;

import futures.ObservableFuture;

import java.util.concurrent.Future;

import video.VideoEventListener;

public final class CameraRunnable implements Runnable {
	/**
	 * Arguments for the chosen branch; their runtime types depend on kind and are checked only by
	 * the casts in run.
	 */
	public final Object first;
	public final Object second;
	/**
	 * Values 0 to 5 pick specific actions; any other value, negative ones included, falls to the
	 * camera binding branch.
	 */
	public final int kind;

	public CameraRunnable(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				Camera2CameraControl.addRequestedOptions((Camera2CameraControl) first, (CallbackToFutureAdapter.Completer) second);
				break;
			case 1:
				CameraRepository.onCameraReleased((CameraRepository) first, (CameraInternal) second);
				break;
			case 2:
				LiveDataObservable.completeFetchData((LiveDataObservable) first, (CallbackToFutureAdapter.Completer) second);
				break;
			case 3:
				String queriedEvent = (String) first;
				String buttonText = (String) second;
				// An empty float array is passed, so no numeric values go with the event.
				EventLogHelper.logger.logEvent(queriedEvent, buttonText, new float[0]);
				break;
			case 4:
				final DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) first;
				final DrmSessionEventListener listener = (DrmSessionEventListener) second;
				// The window index and media period id come from the dispatcher, not from the
				// listener.
				listener.onDrmKeysRestored(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
				break;
			case 5:
				VideoEventListener.Dispatcher impl = (VideoEventListener.Dispatcher) first;
				final DecodeStats loadBean = (DecodeStats) second;
				final VideoEventListener target = impl.listener;
				target.onDecoderCounters(loadBean);
				break;
			default:
				final PreviewScreen cameraProvider = (PreviewScreen) first;
				final Future cameraProviderFuture = (ObservableFuture) second;
				try {
					ProcessCameraProvider processCameraProvider =
							(ProcessCameraProvider) cameraProviderFuture.get();
					cameraProvider.cameraSelector = (new CameraSelector.Builder())
							.requireLensFacing(CameraSelector.LENS_FACING_BACK)
							.build();
					cameraProvider.preview = (new Preview.Builder()).build();

					// Every bound use case is removed first, so this bind does not add to use
					// cases left from an earlier one.
					processCameraProvider.unbindAll();

					processCameraProvider.bindToLifecycle(cameraProvider, cameraProvider.cameraSelector,
							cameraProvider.preview);

					// The surface comes from the screen's preview view, which makes that view show
					// the bound camera's frames.
					cameraProvider.preview.setSurfaceProvider(cameraProvider.previewView.getSurfaceProvider());
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}
}
