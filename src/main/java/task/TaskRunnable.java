/*
 * A runnable whose mode picks its job. Mode 5 runs target as ScrollToMoreApps; every other mode
 * does nothing.
 */
package task;

import home.ScrollToMoreApps;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public TaskRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 5:
                ((ScrollToMoreApps) target).run();
                break;
        }
    }
}
