/*
 * Restarts the AnimatorSet it holds whenever an animation it listens to ends, so a set that
 * listens to itself loops until its listeners are removed.
 */
package app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import androidx.annotation.NonNull;

public final class RestartAnimationListener extends AnimatorListenerAdapter {

  public final AnimatorSet animatorSet;

  public RestartAnimationListener(@NonNull AnimatorSet animatorSet) {
    this.animatorSet = animatorSet;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    animatorSet.start();
  }
}
