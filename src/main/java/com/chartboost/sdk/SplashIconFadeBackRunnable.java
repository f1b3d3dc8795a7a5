/*
 * Runs the job chosen by mode. Only mode 11 does anything: target is cast to ImageView and, when
 * its drawable is a TransitionDrawable, that transition is reversed over 100 ms. Other drawables
 * and other modes are left alone.
 */
package com.chartboost.sdk;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public final class SplashIconFadeBackRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public SplashIconFadeBackRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 11: {
                // The splash icon fades back to its first layer as it returns.
                Drawable drawable = ((ImageView) target).getDrawable();
                if (drawable instanceof TransitionDrawable) {
                    ((TransitionDrawable) drawable).reverseTransition(100);
                }
                break;
            }
        }
    }
}
