package androidx.core.widget;

import app.splash.SplashFragment;

public final class SplashTimeoutRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public SplashTimeoutRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 5:
                // Splash timeout: no ad arrived in time, so the splash ends and the next screen opens.
                ((SplashFragment) target).openNextScreen(false);
                break;
        }
    }
}
