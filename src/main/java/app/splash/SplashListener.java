/*
 * Forwards splash ad events to SplashFragment. A loaded ad goes to finishWhenReady, a closed ad to
 * openNextScreen(true), and a load error to AdListenerKt.validateAdError; the other callbacks do
 * nothing.
 */
package app.splash;

import androidx.annotation.NonNull;

import ads.callback.AdListener;

public final class SplashListener implements AdListener {

  public final SplashFragment fragment;

  public SplashListener(@NonNull SplashFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAdLoadStarted(String oid) {
  }

  @Override
  public final void onAdLoaded(String oid) {
    fragment.finishWhenReady();
  }

  @Override
  public final void onAdLoadError(String errorStr, String oid) {
    AdListener.AdListenerKt.validateAdError(errorStr, oid);
  }

  @Override
  public final void onAdShowed(String oid) {
  }

  @Override
  public final void onAdFailedToShow(String oid, String errorStr) {
  }

  @Override
  public final void onRewardEarned(String oid) {
  }

  @Override
  public final void onAdClosed(String oid) {
    fragment.openNextScreen(true);
  }
}
