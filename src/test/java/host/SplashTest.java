/*
 * Checks the splash shown by the entry activity: its animation, its progress, and the timeout that
 * leads on to the main activity. Frames are paused, so the splash advances only while idle(millis)
 * moves the main-looper clock in 10 ms steps; each test therefore reads as a timeline of elapsed
 * milliseconds. The ad tests first wait for the shared AdManager to initialise, which is why they
 * also sleep for real between idles. The activity controller is stored on every start so that
 * tearDown can destroy that splash.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.ui.main.MainActivity;

import java.time.Duration;

import ad.manager.AdManager;
import ads.AdPlacements;
import com.google.android.gms.ads.ServedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.splash.SplashFragment;
import databinding.SplashFragmentBinding;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    // The splash animation loops until the splash ends; frames run only as the test moves the clock.
    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
    }

    private ActivityController<EntryActivity> controller;

    private EntryActivity start(Intent intent) {
        return (controller = Robolectric.buildActivity(EntryActivity.class, intent).setup()).get();
    }

    // A splash left alive would still hear SplashAds' events in the next test.
    @After
    public void tearDown() {
        controller.destroy();
    }

    // Small steps, so the progress tick and the animation frames run at their own times.
    private void idle(long millis) {
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private void awaitAdInit() throws InterruptedException {
        // Waits up to 300 rounds of 10 ms clock and 10 ms real time for ad initialisation, which
        // runs off the main thread.
        for (int i = 0; i < 300 && !AdManager.INSTANCE.isInitialized(); i++, Thread.sleep(10)) idle(10);
    }

    @Test
    public void onlineSplashAnimatesTicksAndTimesOutIntoMainActivity() {
        EntryActivity activity = start(new Intent(app, EntryActivity.class));
        SplashFragment splash = (SplashFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // After 200 ms the keyboard image has moved up, so the animation is running.
        idle(200);
        assertTrue(((SplashFragmentBinding) splash.binding).keyboardIV.getTranslationY() < 0);
        // At 3500 ms in total, progress has passed 30 and nothing has started yet; by 7100 ms the
        // main activity has opened and the entry activity is finishing.
        idle(3300);
        assertTrue(splash.progress > 30);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(3600);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineSplashToastsAndUsesTheShortTimeout() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash shows the out-of-network toast, and its shorter
        // timeout fires between 2900 and 3100 ms.
        shadowOf(cm).setActiveNetworkInfo(null);
        start(new Intent(app, EntryActivity.class));
        assertEquals(app.getString(com.ikeyboard.theme.mexican.flower.style.R.string.out_of_network), ShadowToast.getTextOfLatestToast());
        idle(2900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(200);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadAskedBeforeAdInitRunsOnceInitEndsAndItsAdShowsBeforeMainActivity() throws Exception {
        awaitAdInit();
        // as on a cold start: the splash asks before the ad config is loaded
        AdManager.INSTANCE.setAdsInitialized(false);
        // Clearing the placements removes any config loaded earlier, so the splash's ad request
        // has nothing to act on yet.
        AdPlacements.INSTANCE.getPlacements().clear();
        InterstitialAd ad = new InterstitialAd();
        ServedAd.serveNextLoad(ad);
        start(new Intent(app, EntryActivity.class));
        idle(100);
        // No ad unit has been assigned after 100 ms, so the early request is held rather than
        // failing.
        assertNull(ad.getAdUnitId());
        // Loading the configs blocks the test until done; after that the held request is carried
        // out and gets the splash's high-priority interstitial unit.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AdManager.INSTANCE.loadAdConfigs(c));
        idle(3000);
        assertEquals("splash-admob-interstitial-high", ad.getAdUnitId());
        // The loaded ad holds back the main activity until it is dismissed.
        assertNull(shadowOf(app).getNextStartedActivity());
        ad.dismiss();
        idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adLoadedWhilePausedShowsOnResume() throws Exception {
        awaitAdInit();
        InterstitialAd ad = new InterstitialAd();
        ServedAd.serveNextLoad(ad);
        start(new Intent(app, EntryActivity.class));
        // While paused, 8000 ms pass, more than the online timeout; the ad still shows on resume
        // and navigation waits for its dismissal.
        controller.pause();
        idle(8000);
        controller.resume();
        ad.dismiss();
        idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataExtraIsHandedToMainActivity() {
        // The value of the "data" extra arrives on the main activity's intent as an extra key of
        // its own.
        start(new Intent(app, EntryActivity.class).putExtra("data", "STICKERS"));
        idle(7100);
        assertTrue(shadowOf(app).getNextStartedActivity().hasExtra("STICKERS"));
    }
}
