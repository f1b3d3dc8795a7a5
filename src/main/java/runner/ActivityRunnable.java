/*
 * A runnable whose mode picks its job. Mode 8 finishes target as an Activity; any other mode does
 * nothing when run.
 */
package runner;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public ActivityRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 8:
                ((Activity) target).finish();
                break;
        }
    }
}
