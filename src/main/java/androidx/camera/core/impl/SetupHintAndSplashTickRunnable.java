package androidx.camera.core.impl;

import app.splash.SplashFragment;
import databinding.SplashFragmentBinding;

public final class SetupHintAndSplashTickRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public SetupHintAndSplashTickRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 3:
                // Setup step one: a hint to turn the keyboard on in the settings list.
                android.widget.Toast.makeText((android.content.Context) target, com.ikeyboard.theme.mexican.flower.style.R.string.setup_step1_hint, android.widget.Toast.LENGTH_LONG).show();
                break;
            case 10: {
                // Splash progress tick: one step per tick, so the bar nears 100 as the timeout falls due.
                SplashFragment fragment = (SplashFragment) target;
                if (fragment.progress >= 99) return;
                fragment.progress++;
                SplashFragmentBinding binding = (SplashFragmentBinding) fragment.binding;
                binding.loadingPB.setProgress(fragment.progress);
                binding.progressTV.setText(fragment.progress + "%");
                fragment.scheduleTimeout();
                break;
            }
        }
    }
}
