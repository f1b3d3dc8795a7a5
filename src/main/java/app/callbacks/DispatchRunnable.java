/*
 * Runs one of ten actions chosen by kind, and casts the two untyped fields to that action's
 * argument types, so a mismatch fails with a ClassCastException at run time. The actions are
 * camera option replacement, surface termination, font delivery, a fatal strict-mode violation,
 * batched request callbacks, a guarded purchase query, job completion, player message delivery and
 * a scheduled task, and any other kind handles an intent. Kind 3 always throws, and kind 7 wraps a
 * playback failure in a RuntimeException, so the thread running this sees those exceptions.
 */
package app.callbacks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Pair;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.facebook.GraphRequest;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import core.PurchaseClientWrapper;

import guard.ReflectionGuard;

import graph.GraphResult;
import graph.RequestBatch;

import java.util.ArrayList;

import messaging.IntentHandler;

import player.PlaybackFailure;
import player.PlayerInternal;
import player.QueuedMessage;

import playerutil.PlayerLog;

import scheduling.ScheduledTaskCompleter;
import scheduling.ScheduledTaskFuture;

public final class DispatchRunnable implements Runnable {
	public final Object first;
	public final Object second;
	/**
	 * Values 0 to 8 pick specific actions; any other value is treated as an intent handler with
	 * its intent.
	 */
	public final int kind;

	public DispatchRunnable(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				Camera2CameraControl.replaceWithRequestedOptions((Camera2CameraControl) first, (CallbackToFutureAdapter.Completer) second);
				break;
			case 1:
				DeferrableSurface.onTerminated((DeferrableSurface) first, (String) second);
				break;
			case 2:
				((ResourcesCompat.FontCallback) first).onFontRetrieved((Typeface) second);
				break;
			case 3:
				// PENALTY_DEATH: the violation is logged, then thrown.
				android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + first, (Violation) second);
				throw (Violation) second;
			case 4:
				final ArrayList<Pair<GraphRequest.Callback, GraphResult>> callbacks =
						(ArrayList<Pair<GraphRequest.Callback, GraphResult>>) first;
				final RequestBatch requests = (RequestBatch) second;
				// Each request's own callback receives its result first, in list order; only after
				// all of them are the batch-level callbacks told that the batch completed.
				for (Pair<GraphRequest.Callback, GraphResult> pair : callbacks) {
					GraphRequest.Callback callback = pair.first;
					GraphResult data = pair.second;
					callback.onCompleted(data);
				}
				for (RequestBatch.Callback listener : (ArrayList<RequestBatch.Callback>) requests.callbacks) {
					listener.onBatchCompleted(requests);
				}
				break;
			case 5:
				final PurchaseClientWrapper wrapper = (PurchaseClientWrapper) first;
				final Runnable queryPurchaseHistoryRunnable = (Runnable) second;
				// The query runs only while the guard has not marked the wrapper class as
				// crashing, and any throwable goes to the guard instead of escaping run.
				if (!ReflectionGuard.isCrashing(PurchaseClientWrapper.class)) {
					try {
						// A new ArrayList is built from the SKU collection, so the query gets a
						// snapshot taken at this moment.
						wrapper.querySkuDetails(new ArrayList<>(wrapper.purchaseHistorySkus), queryPurchaseHistoryRunnable);
					} catch (Throwable throwable) {
						ReflectionGuard.handleThrowable(throwable, PurchaseClientWrapper.class);
					}
				}
				break;
			case 6:
				final JobService service = (JobInfoSchedulerService) first;
				final JobParameters jobParameters = (JobParameters) second;
				// false tells the job scheduler that this job does not need to be rescheduled.
				service.jobFinished(jobParameters, false);
				break;
			case 7:
				PlayerInternal playerInternal = (PlayerInternal) first;
				QueuedMessage message = (QueuedMessage) second;

				try {
					playerInternal.deliverMessage(message);
				} catch (PlaybackFailure e) {
					PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
					// Wrapping lets the checked failure leave run, which cannot declare it.
					throw new RuntimeException(e);
				}
				break;
			case 8:
				Runnable runnable = (Runnable) first;
				ScheduledTaskFuture.Completer callback = (ScheduledTaskFuture.Completer) second;
				try {
					// Only Exception is caught and passed to the completer; an Error from the task
					// still propagates out of run.
					runnable.run();
				} catch (Exception e) {
					((ScheduledTaskCompleter) callback).setException(e);
				}
				break;
			default:
				((IntentHandler) first).handleIntent((Intent) second);
				break;
		}
	}
}
