// Stand-in for datatransport's JobInfoSchedulerService (no uploads here: each job ends at once).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import app.callbacks.DispatchRunnable;

public class JobInfoSchedulerService extends JobService {
    @Override public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, params, 6));
        return true;
    }
    @Override public boolean onStopJob(JobParameters params) { return true; }
}
