package tasks;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.util2.AppUtils;

/** Merged runnable of the app; mode picks the job. */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int mode;

    public ActivityTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 9: {
                // Shows the activation view once the preview is out of the way.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                AppUtils.show(TryoutKeyboardActivity.bindingOf(activity).flActivate);
                AppUtils.show(TryoutKeyboardActivity.bindingOf(activity).tvActivate);
                break;
            }
        }
    }
}
