/*
 * Checks the more-keyboards section on the home tab, where two cards each stay locked until a
 * rewarded ad pays out. Frames are paused, so idle() moves the clock 100 ms to let layout passes
 * and posted work run. Before each test, the setup waits for AdManager to initialise and then
 * loads its ad configs. Tests queue a rewarded ad where they need one, drive its reward and
 * dismissal by hand, and read back the card bindings.
 */
package ui.moreKeyboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.main.MainActivity;
import com.google.android.gms.ads.ServedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import ad.manager.AdManager;
import databinding.MoreKeyboardsPreviewFragmentBinding;
import helpers.CollectionUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

@RunWith(RobolectricTestRunner.class)
public class MoreKeyboardsPreviewFragmentTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private MainActivity activity;

    // With paused frames the clock must move for layout passes, and the posts queued behind them, to run.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Before
    public void setUp() throws Exception {
        // The load spinners animate without end, so frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Waits at most 300 rounds of 100 ms clock and 10 ms real time for ad initialisation, then
        // loads the configs blocking so the placements are set before any card asks.
        for (int i = 0; i < 300 && !AdManager.INSTANCE.isInitialized(); i++) {
            idle();
            Thread.sleep(10);
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AdManager.INSTANCE.loadAdConfigs(c));
    }

    // The more-keyboards section of the home tab, as a fresh start shows it.
    private MoreKeyboardsPreviewFragmentBinding start() {
        // Every call builds a fresh MainActivity, which is how the tests check that an unlock
        // persists.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MoreKeyboardsPreviewFragment fragment = (MoreKeyboardsPreviewFragment)
                activity.homeFragment.getChildFragmentManager().findFragmentById(R.id.moreAppsContainer);
        return (MoreKeyboardsPreviewFragmentBinding) fragment.binding;
    }

    /**
     * A locked card shows its unlock layout and mask and hides apply; an unlocked card shows the
     * reverse.
     */
    private static void assertLocked(boolean locked, View unlockLayout, View apply, View mask) {
        assertEquals(locked ? View.VISIBLE : View.GONE, unlockLayout.getVisibility());
        assertEquals(locked ? View.GONE : View.VISIBLE, apply.getVisibility());
        assertEquals(locked ? View.VISIBLE : View.GONE, mask.getVisibility());
    }

    @Test
    public void bothCardsStartLocked() {
        MoreKeyboardsPreviewFragmentBinding b = start();
        assertLocked(true, b.unlockWALayout, b.applyWATV, b.waMaskView);
        assertLocked(true, b.unlockTGLayout, b.applyTGTV, b.tgMaskView);
        // the start's theme and wallpaper loads share the reward placement but are not this card's
        assertEquals(View.VISIBLE, b.waUnlockIV.getVisibility());
        assertEquals(View.VISIBLE, b.tgUnlockIV.getVisibility());
    }

    @Test
    public void unlockTapWithNoAdLoadsItAndStaysLocked() {
        MoreKeyboardsPreviewFragmentBinding b = start();
        // The tap shows a loading icon in place of the unlock icon; with no ad to serve, the next
        // idle restores the icon, and the card and the stored flag both stay locked.
        b.unlockWALayout.performClick();
        assertEquals(View.VISIBLE, b.waLoadingIV.getVisibility());
        assertEquals(View.GONE, b.waUnlockIV.getVisibility());
        idle();
        assertEquals(View.GONE, b.waLoadingIV.getVisibility());
        assertEquals(View.VISIBLE, b.waUnlockIV.getVisibility());
        assertLocked(true, b.unlockWALayout, b.applyWATV, b.waMaskView);
        assertFalse(CollectionUtils.isWaUnlocked(context));
    }

    @Test
    public void earnedRewardUnlocksItsCardForGoodAndApplyOpensTheDetail() {
        RewardedAd ad = new RewardedAd();
        ServedAd.serveNextLoad(ad);
        MoreKeyboardsPreviewFragmentBinding b = start();
        // The first tap only loads the queued ad and leaves the card locked; the second tap shows
        // it.
        b.unlockTGLayout.performClick();
        idle();
        assertLocked(true, b.unlockTGLayout, b.applyTGTV, b.tgMaskView);
        b.unlockTGLayout.performClick();
        // The reward is earned before the dismissal, and only the tapped card unlocks.
        ad.earnReward(1, "unlock");
        ad.dismiss();
        idle();
        assertLocked(false, b.unlockTGLayout, b.applyTGTV, b.tgMaskView);
        assertLocked(true, b.unlockWALayout, b.applyWATV, b.waMaskView);

        // A new activity still shows the card unlocked, so the unlock was stored.
        b = start();
        assertLocked(false, b.unlockTGLayout, b.applyTGTV, b.tgMaskView);
        b.applyTGTV.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // Apply opens the detail screen at index 1 and tags the visit with the card's source name.
        assertEquals(1, next.getIntExtra("index", -1));
        assertEquals("more_keyboard_tg", next.getStringExtra("source"));
    }
}
