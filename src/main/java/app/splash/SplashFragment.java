/*
 * Runs the splash screen: it binds the layout, loops staggered slides over four icons, and ticks
 * progress while an ad loads or a timeout runs. initData picks tick and timeout lengths from
 * network availability and registers listener with SplashAds.loader. It then either loads the ad
 * or, if one is already loaded, goes straight to finishWhenReady. finishWhenReady holds the splash
 * for at least one second; finishSplash then fills the progress bar, stops the animations and
 * pending callbacks, and shows the ad, or defers that to onResume. When the ad closes,
 * SplashListener calls openNextScreen, which routes through EntryActivity using the intent's
 * "data" extra.
 */
package app.splash;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.SetupHintAndSplashTickRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.mexican.flower.style.R;

import ads.callback.AdListener;

import ad.manager.AdLoader;

import ads.SplashAds;

import analytics.Analytics;

import base.BindingFragment;

import common.CollectionUtils;

import databinding.SplashFragmentBinding;

import host.EntryActivity;

import runner.ActivityRunnable;

import app.task.TaskRunnable;

import text.StringUtils;

public final class SplashFragment extends BindingFragment {

  /**
   * Minus 34 dp in pixels, computed once from the system display density; used as translationY, it
   * moves an icon up.
   */
  @Deprecated
  public static final float slideOffset = -34 * Resources.getSystem().getDisplayMetrics().density;

  /**
   * Main-looper handler shared with SlideInListener; removeCallbacksAndMessages(null) on it drops
   * every pending runnable posted by either.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  public int progress;
  /**
   * Set in initData to 7000 ms online or 3000 ms offline; tickMillis is set there to 70 ms or 30
   * ms.
   */
  public long timeoutMillis;
  public long tickMillis;
  /**
   * uptimeMillis taken in initData; finishWhenReady measures the one-second minimum from here.
   */
  public long startTime;

  /**
   * The looping set from initViews; finishSplash and onDestroyView strip its listeners before
   * ending it, which stops the restart.
   */
  public AnimatorSet animatorSet;
  public Runnable progressTask = new SetupHintAndSplashTickRunnable(this, 10);
  public Runnable timeoutTask = new androidx.core.widget.SplashTimeoutRunnable(this, 5);

  public final SplashListener listener = new SplashListener(this);

  /**
   * True when finishSplash ran while the fragment was not resumed; onResume then shows the ad and
   * clears the flag.
   */
  public boolean finishPending;

  @Override
  public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // Required children are looked up in order, and id keeps the last one tried, so the exception
    // names the first missing view. bgIV and logoIV are only checked and are not kept in the
    // binding.
    View view = layoutInflater.inflate(R.layout.splash_fragment, viewGroup, false);
    int id;
    id = R.id.bgIV;
    if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
      id = R.id.keyboardIV;
      ImageView keyboardIV = (ImageView) ViewBindings.findChildViewById(view, id);
      if (keyboardIV != null) {
        id = R.id.loadingPB;
        ProgressBar loadingPB = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (loadingPB != null) {
          id = R.id.logoIV;
          if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.moreIV;
            ImageView moreIV = (ImageView) ViewBindings.findChildViewById(view, id);
            if (moreIV != null) {
              id = R.id.progressTV;
              TextView progressTV = (TextView) ViewBindings.findChildViewById(view, id);
              if (progressTV != null) {
                id = R.id.snsIV;
                ImageView snsIV = (ImageView) ViewBindings.findChildViewById(view, id);
                if (snsIV != null) {
                  id = R.id.wallpaperIV;
                  ImageView wallpaperIV = (ImageView) ViewBindings.findChildViewById(view, id);
                  if (wallpaperIV != null) {
                    return new SplashFragmentBinding((ConstraintLayout) view, keyboardIV, loadingPB, moreIV, progressTV, snsIV, wallpaperIV);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Staggered slide animations of the four icons; the set restarts itself when it ends.
  @Override
  public final void initViews() {
    SplashFragmentBinding binding = (SplashFragmentBinding) this.binding;
    ImageView keyboardIV = binding.keyboardIV;
    // Each icon rises from 0 to slideOffset at its delay and returns 333 ms later, while the next
    // icon rises. keyboardIV rises over 0–333 ms and returns over 333–666 ms. moreIV ends the set
    // at 1332 + 333 = 1665 ms.
    ObjectAnimator slideInBottomFirst = createSlideAnimator(keyboardIV, 0, slideOffset, 0);

    binding = (SplashFragmentBinding) this.binding;
    keyboardIV = binding.keyboardIV;
    ObjectAnimator slideOutTopFirst = createSlideAnimator(keyboardIV, slideOffset, 0, 333);

    binding = (SplashFragmentBinding) this.binding;
    ImageView wallpaperIV = binding.wallpaperIV;
    ObjectAnimator slideInBottomSecond = createSlideAnimator(wallpaperIV, 0, slideOffset, 333);

    binding = (SplashFragmentBinding) this.binding;
    wallpaperIV = binding.wallpaperIV;
    ObjectAnimator slideOutTopSecond = createSlideAnimator(wallpaperIV, slideOffset, 0, 666);

    binding = (SplashFragmentBinding) this.binding;
    ImageView snsIV = binding.snsIV;
    ObjectAnimator slideInBottomThird = createSlideAnimator(snsIV, 0, slideOffset, 666);

    binding = (SplashFragmentBinding) this.binding;
    snsIV = binding.snsIV;
    ObjectAnimator slideOutTopThird = createSlideAnimator(snsIV, slideOffset, 0, 999);

    binding = (SplashFragmentBinding) this.binding;
    ImageView moreIV = binding.moreIV;
    ObjectAnimator slideInBottomForth = createSlideAnimator(moreIV, 0, slideOffset, 999);

    binding = (SplashFragmentBinding) this.binding;
    moreIV = binding.moreIV;
    ObjectAnimator slideOutTopForth = createSlideAnimator(moreIV, slideOffset, 0, 1332);

    AnimatorSet anim = new AnimatorSet();
    anim.playTogether(
            slideInBottomFirst, slideOutTopFirst, slideInBottomSecond, slideOutTopSecond,
            slideInBottomThird, slideOutTopThird, slideInBottomForth, slideOutTopForth);
    // Ending the set calls this listener, so it must be removed before end(); otherwise the set
    // starts again at once.
    anim.addListener(new RestartAnimationListener(anim));
    anim.start();
    animatorSet = anim;
  }

  public final ObjectAnimator createSlideAnimator(
          @NonNull ImageView view,
          float begin,
          float end,
          long delay) {
    // The 333 ms duration equals the stagger step, so each icon's rise ends exactly when its
    // return begins.
    ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, begin, end);
    anim.setDuration(333);
    anim.setStartDelay(delay);
    anim.setInterpolator(new AccelerateDecelerateInterpolator());
    // SlideInListener uses begin to tell the rising animator (begin 0) from the returning one.
    anim.addListener(new SlideInListener(begin, view, this));
    return anim;
  }

  public final void finishSplash() {
    progress = 100;
    SplashFragmentBinding binding = (SplashFragmentBinding) this.binding;
    binding.loadingPB.setProgress(100);

    binding = (SplashFragmentBinding) this.binding;
    binding.progressTV.setVisibility(View.GONE);

    if (animatorSet != null) {
      animatorSet.removeAllListeners();
      animatorSet.end();
    }
    // Drops progressTask, timeoutTask and any runnables still pending from SlideInListener or
    // finishWhenReady.
    handler.removeCallbacksAndMessages(null);
    // When the fragment is not resumed, the ad is shown once it resumes.
    finishPending = !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    if (finishPending) return;

    // Closing this ad reaches SplashListener.onAdClosed, which calls openNextScreen(true).
    SplashAds.loader.show(requireActivity());
  }

  public final void openNextScreen(boolean replace) {
    Activity activity = requireActivity();

    // Routing needs EntryActivity. In any other activity neither open call runs, but the replace
    // step below still does.
    EntryActivity host = activity instanceof EntryActivity ? (EntryActivity) activity : null;
    Intent intent = activity.getIntent();
    String data = intent != null ? intent.getStringExtra("data") : null;
    // A missing or blank "data" extra opens the default screen; otherwise data goes to openTarget.
    boolean blank = data == null || StringUtils.isBlank(data);
    if (blank) {
      if (host != null) {
        host.openDefault();
      }
    } else if (host != null) {
      host.openTarget(data);
    }

    // With replace false the activity finishes at once; with true an ActivityRunnable for it is
    // posted to the handler instead.
    if (!replace) {
      activity.finish();
      return;
    }

    handler.post(new ActivityRunnable(activity, 8));
  }

  @Override
  public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
    Analytics.logEvent(getContext(), "splash_normal", "show");
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (finishPending) {
      finishPending = false;
      SplashAds.loader.show(requireActivity());
    }
  }

  @Override
  public final void onDestroyView() {
    // Unregistering first keeps ad callbacks from reaching a fragment without a view; the set and
    // handler are then cleared as in finishSplash.
    SplashAds.loader.removeListener(listener);

    if (animatorSet != null) {
      animatorSet.removeAllListeners();
      animatorSet.end();
    }
    handler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }

  @Override
  public final void initData() {
    startTime = SystemClock.uptimeMillis();
    boolean mexican = CollectionUtils.isNetworkAvailable(requireContext().getApplicationContext());
    // Offline, no ad is requested: only the toast, the progress tick and the 3000 ms timeout run.
    if (mexican) {
      tickMillis = 70;
      timeoutMillis = 7000;

      final AdLoader loader = SplashAds.loader;
      final AdListener listener = this.listener;

      // The listener is added before isLoaded is checked, so a load that finishes later still
      // reaches onAdLoaded.
      loader.addListener(listener);
      boolean loaded = loader.isLoaded();
      if (!loaded) {
        final Activity activity = requireActivity();
        loader.load(activity, null);
      } else {
        // With an ad already loaded, no timeout is posted; finishWhenReady ends the splash once a
        // second has passed.
        scheduleTimeout();
        finishWhenReady();
        return;
      }
    } else {
      tickMillis = 30;
      timeoutMillis = 3000;

      Toast.makeText(
              requireContext().getApplicationContext(),
              R.string.out_of_network,
              Toast.LENGTH_SHORT).show();
    }

    scheduleTimeout();
    // Removing before posting keeps at most one timeoutTask pending.
    handler.removeCallbacks(timeoutTask);
    handler.postDelayed(timeoutTask, timeoutMillis);
  }

  // Reposts the progress tick after tickMillis.
  public final void scheduleTimeout() {
    handler.removeCallbacks(progressTask);
    handler.postDelayed(progressTask, tickMillis);
  }

  // Keeps the splash visible for at least one second before finishing.
  public final void finishWhenReady() {
    // Cancels the timeout once finishing is under way. For example, at 400 ms elapsed a
    // TaskRunnable is posted 600 ms later; at 1200 ms finishSplash runs now.
    handler.removeCallbacks(timeoutTask);
    long elapsed = SystemClock.uptimeMillis() - startTime;
    if (elapsed < 1000) {
      handler.postDelayed(new TaskRunnable(this, 7), 1000 - elapsed);
    } else {
      finishSplash();
    }
  }
}
