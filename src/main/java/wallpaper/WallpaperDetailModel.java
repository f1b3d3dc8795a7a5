package wallpaper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ads.WallpaperAdManager;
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
    /** Set when the ad a reward tap waited for has loaded: the screen shows it. */
    public final MutableLiveData<Boolean> showAd = new MutableLiveData<>();
    /** Raised while a reward tap waits for its ad to load. */
    public boolean rewardPending;

    public final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoadError(String oid, String errorMsg) {
            rewardPending = false;
            loading.setValue(false);
        }

        @Override
        public void onAdLoadStarted(String oid) {
        }

        @Override
        public void onAdLoaded(String oid) {
            if (rewardPending) {
                rewardPending = false;
                showAd.setValue(true);
            }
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
        WallpaperAdManager.INSTANCE.removeListener(adListener);
    }
}
