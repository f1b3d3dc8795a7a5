package wallpaper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ads.ThemeAdManager;
import ads.callback.AdListener;

/**
 * State of the wallpaper detail screen. The ad's events end the loading state, and an earned
 * reward unlocks the wallpaper.
 */
public final class WallpaperDetailModel extends ViewModel {
    /** Set once the screen is ready for its ads. */
    public final MutableLiveData<Boolean> adInit = new MutableLiveData<>();
    /** Set by a tap on "unlock". */
    public final MutableLiveData<Boolean> rewardClick = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> unlocked = new MutableLiveData<>();
    /** Raised while a reward tap waits for its ad to load. */
    public boolean rewardPending;

    public final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoadError(String oid, String errorMsg) {
            loading.setValue(false);
        }

        @Override
        public void onAdLoadStarted(String oid) {
        }

        @Override
        public void onAdLoaded(String oid) {
        }

        @Override
        public void onAdShowed(String oid) {
            loading.setValue(false);
        }

        @Override
        public void onAdFailedToShow(String oid, String errorMsg) {
            loading.setValue(false);
        }

        @Override
        public void onRewardEarned(String oid) {
            unlocked.setValue(true);
        }

        @Override
        public void onAdClosed(String oid) {
            loading.setValue(false);
        }
    };

    @Override
    protected void onCleared() {
        ThemeAdManager.INSTANCE.removeListener(adListener);
    }
}
