/*
 * Reacts to the start of one icon's slide. An animator that begins at offset zero starts the
 * icon's drawable transition. Any other animator posts a delayed runnable for the icon on the
 * fragment's main-thread handler, which SplashFragment clears when it finishes or loses its view.
 */
package app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chartboost.sdk.SplashIconFadeBackRunnable;

/*
bgIV
slideInBottomFirst     ----- 0
slideOutTopFirst       slideInBottomSecond ----- 333
slideOutTopSecond      slideInBottomThird  ----- 666
slideOutTopThird       slideInBottomForth  ----- 999
slideOutTopForth       ----- 1332 (END)
 */

public final class SlideInListener extends AnimatorListenerAdapter {

  public static final int DEFAULT_TYPE = 0;

  public final float startValue;
  public final ImageView view;
  public final SplashFragment fragment;

  public SlideInListener(
          float startValue,
          @NonNull ImageView view,
          @NonNull SplashFragment fragment) {
    this.startValue = startValue;
    this.view = view;
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    // startValue is the animator's begin value: createSlideAnimator passes 0 for the rising slide
    // and slideOffset for the returning one.
    boolean zero = startValue == 0f;
    if (zero) {
      Drawable drawable = view.getDrawable();
      // Only a TransitionDrawable can run a transition; any other drawable is left unchanged.
      if (drawable instanceof TransitionDrawable) {
        ((TransitionDrawable) drawable).startTransition(100);
      }
    } else {
      final Handler handler = fragment.handler;
      final ImageView view = this.view;
      // The delay is 333 - 100 = 233 ms, so the runnable fires 100 ms before the 333 ms slide
      // ends, matching the 100 ms transition used above.
      handler.postDelayed(new SplashIconFadeBackRunnable(view, 11), 333 - 100);
    }
  }
}
