/*
 * Robolectric tests of the ad layer, driven through the singletons the app uses. setUp waits for
 * AdManager to initialise, reloads the placements and builds a plain activity. Each test then
 * serves ads with serveNextLoad, attaches an Events recorder and runs the main looper with idle.
 * Finally, it checks the recorded event order and what reached the views or the revenue hooks. A
 * load with nothing served ends in a No fill. error.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.ServedMaxAd;
import com.bralerix.ad.NativeAdManager;
import com.bralerix.ui.main.MainActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ServedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ikeyboard.theme.mexican.flower.style.R;
import com.kk.adpack.config.AdUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.manager.AdManager;
import adrevenue.RevenueHooks;
import adstats.Stats;
import ads.callback.AdListener;
import databinding.NativeAdBannerBinding;
import databinding.NativeAdCardBindingA;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import nativeads.LoadedNativeAd;
import placement.ChainPlacement;
import placement.PositionPlacement;
import placement.SharedPlacement;
import rewards.RewardAdManager;
import scenes.LuckyDrawAd;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A bare activity, enough as the context for loading and showing.
     */
    private Activity activity;

    /** Records every event as "event:oid". */
    static final class Events implements AdListener {
        /**
         * Events are kept in arrival order, so tests can compare whole sequences.
         */
        final List<String> list = new ArrayList<>();
        public void onAdLoadError(String oid, String errorMsg) { list.add("error:" + oid + ":" + errorMsg); }
        public void onAdLoadStarted(String oid) { list.add("started:" + oid); }
        public void onAdLoaded(String oid) { list.add("loaded:" + oid); }
        public void onAdShowed(String oid) { list.add("showed:" + oid); }
        /**
         * A show failure keeps only the oid, while a load error keeps the message as a third part.
         */
        public void onAdFailedToShow(String oid, String errorMsg) { list.add("failed:" + oid); }
        public void onRewardEarned(String oid) { list.add("reward:" + oid); }
        public void onAdClosed(String oid) { list.add("closed:" + oid); }
    }

    /**
     * Runs the tasks queued on the main looper, so posted ad callbacks fire before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about three seconds in all, and idles the looper
     * each round so that work posted there can finish. The assert then fails the test if
     * initialisation never completed.
     */
    private static void awaitInit() throws InterruptedException {
        for (int i = 0; i < 300 && !AdManager.INSTANCE.isInitialized(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(AdManager.INSTANCE.isInitialized());
    }

    /**
     * Waiting first means loadAdConfigs runs on an initialised manager. runBlocking lets Java call
     * the suspend function by passing its continuation c.
     */
    @Before
    public void setUp() throws Exception {
        awaitInit();
        // fresh placements from the shipped config for every test
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AdManager.INSTANCE.loadAdConfigs(c));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initBuildsThreeKindsOfPlacementsSortedByPriorityAndMainActivityHearsIt() throws Exception {
        Events events = new Events();
        // The listener is added before MainActivity exists, so the scene load it triggers is
        // recorded from its start.
        LuckyDrawAd.INSTANCE.addListener(events);
        // created but not resumed: only its InitListener loads the scene ads
        Robolectric.buildActivity(MainActivity.class).create();
        awaitInit();
        // idle lets the scene load reach its error, since nothing was served for it.
        idle();
        assertTrue(events.list.contains("started:lucky_draw"));
        // Only the error prefix is matched; the message part is not pinned.
        assertTrue(events.list.stream().anyMatch(e -> e.startsWith("error:lucky_draw:")));

        PositionPlacement splash = (PositionPlacement) AdPlacements.INSTANCE.find("splash_open");
        List<Integer> priorities = new ArrayList<>();
        for (AdUnit unit : splash.units.get(0)) priorities.add(unit.getPriority());
        // The stored order 3, 2, 1 shows that the group is sorted with the highest priority first.
        assertEquals(List.of(3, 2, 1), priorities);
        assertTrue(splash.isFullscreen);
        assertTrue(AdPlacements.INSTANCE.find("lucky_draw") instanceof SharedPlacement);
        assertTrue(AdPlacements.INSTANCE.find("splash") instanceof ChainPlacement);
        assertFalse(AdPlacements.INSTANCE.find("native").isFullscreen);
    }

    @Test
    public void loadWithNoAdReportsNoFillAndShowReportsClosed() {
        Events events = new Events();
        RewardAdManager.INSTANCE.addListener(events);
        RewardAdManager.INSTANCE.load(activity, null);
        // The load is already under way before idle, because its result waits on the main looper.
        assertTrue(RewardAdManager.INSTANCE.isLoading());
        idle();
        // With nothing served, the load starts and ends in No fill.
        assertEquals(List.of("started:reward", "error:reward:No fill."), events.list);
        assertFalse(RewardAdManager.INSTANCE.isReady());
        // Showing with no ad ready still ends the cycle: a closed event is recorded as the third
        // entry.
        RewardAdManager.INSTANCE.showAd(activity);
        assertEquals("closed:reward", events.list.get(2));
    }

    @Test
    public void servedAdLoadsTheHighestPriorityUnitShowsAndCloses() {
        InterstitialAd ad = new InterstitialAd();
        // The served interstitial fills the next load and keeps the unit id that load used.
        ServedAd.serveNextLoad(ad);
        Events events = new Events();
        SplashAds.loader.addListener(events);
        SplashAds.loader.load(activity, null);
        idle();
        assertEquals(List.of("started:splash", "loaded:splash"), events.list);
        // The high-priority admob unit is tried first, so it is the one filled.
        assertEquals("splash-admob-interstitial-high", ad.getAdUnitId());
        assertTrue(SplashAds.loader.isLoaded());
        SplashAds.loader.show(activity);
        assertEquals("showed:splash", events.list.get(2));
        // Showing consumes the loaded ad, so the loader is empty until it loads again.
        assertFalse(SplashAds.loader.isLoaded());
        ad.dismiss();
        assertEquals("closed:splash", events.list.get(3));
    }

    @Test
    public void chainFallsBackToItsNextMemberAndMaxRevenueReachesRevenueHooks() {
        List<Object[]> revenue = new ArrayList<>();
        // The static revenue hook is replaced to capture each impression's oid and ad.
        RevenueHooks.onAdImpression = (oid, maxAd) -> { revenue.add(new Object[]{oid, maxAd}); return Unit.INSTANCE; };
        // Only a max ad is served, so no admob unit can fill.
        ServedMaxAd maxAd = new ServedMaxAd("applovin", 0.01, null);
        ServedMaxAd.serveNextLoad(maxAd);
        Events events = new Events();
        SplashAds.loader.addListener(events);
        SplashAds.loader.load(activity, null);
        idle();
        assertEquals(List.of("started:splash", "loaded:splash"), events.list);
        // splash_open has no max unit, so its no fill passed the load on to the chain's next member
        assertEquals("scene-max-interstitial", maxAd.getAdUnitId());
        SplashAds.loader.show(activity);
        // The impression hook carries scene, the member that filled, while the listener events
        // still say splash.
        maxAd.reportRevenue();
        maxAd.dismiss();
        assertEquals(List.of("started:splash", "loaded:splash", "showed:splash", "closed:splash"), events.list);
        assertEquals(1, revenue.size());
        assertEquals("scene", revenue.get(0)[0]);
        assertSame(maxAd, revenue.get(0)[1]);
    }

    @Test
    public void nativeAdBindsIntoCardAAndTheBannerHolder() {
        // A real drawable, so the test can check by identity that the icon view shows it.
        ColorDrawable icon = new ColorDrawable(0xFF00FF00);
        NativeAd ad = new NativeAd("Headline", "Body text", "Install", icon);
        ServedAd.serveNextLoad(ad);
        NativeAdManager.INSTANCE.load(activity, null);
        idle();
        LoadedNativeAd loaded = NativeAdManager.INSTANCE.nextAd();
        assertNotNull(loaded);

        LayoutInflater inflater = LayoutInflater.from(activity);
        CardNativeAdHolderA card = new CardNativeAdHolderA(NativeAdCardBindingA.inflate(inflater, null, false));
        // bind fills the text and icon views and gives the ad view both the ad and the media view.
        loaded.bind(card);
        assertEquals("Headline", card.titleView.getText().toString());
        assertEquals("Body text", card.bodyView.getText().toString());
        assertEquals("Install", card.ctaButton.getText().toString());
        assertSame(icon, card.iconView.getDrawable());
        assertSame(ad, card.adView.getNativeAd());
        assertSame(card.mediaView, card.adView.getMediaView());

        BannerNativeAdHolder banner = new BannerNativeAdHolder(NativeAdBannerBinding.inflate(inflater, null, false));
        loaded.bind(banner);
        assertEquals("Headline", banner.titleView.getText().toString());
        assertEquals("Install", banner.ctaView.getText().toString());
        // The icon is shown because this ad has a drawable; the banner test with a null icon
        // expects GONE.
        assertEquals(View.VISIBLE, banner.iconView.getVisibility());
        assertSame(ad, banner.adView.getNativeAd());
    }

    @Test
    public void bestPriorityFillWinsAndScatteredLoadingTopsUpToCount() {
        NativeAd first = new NativeAd("first", "", "", null);
        NativeAd second = new NativeAd("second", "", "", null);
        ServedAd.serveNextLoad(first);
        ServedAd.serveNextLoad(second);
        ServedMaxAd.serveNextLoad(new ServedMaxAd("applovin", 0.0, new com.applovin.mediation.nativeAds.MaxNativeAd("max", "", "")));
        NativeAdManager.INSTANCE.load(activity, null);
        idle();
        // both units of the group filled: the admob one (priority 2) wins over max (priority 1),
        // then a second load tops the placement up to its count of 2
        assertSame(first, ((nativeads.NativeAdWrapper) NativeAdManager.INSTANCE.nextAd()).ad);
        assertSame(second, ((nativeads.NativeAdWrapper) NativeAdManager.INSTANCE.nextAd()).ad);
        // nextAd removes what it returns, so the third call finds nothing.
        assertEquals(null, NativeAdManager.INSTANCE.nextAd());
    }

    @Test
    public void listenerGivenToLoadHearsOnlyThatLoad() {
        Events once = new Events();
        Events always = new Events();
        // always is a placement listener; once is passed to a single load.
        tryoutads.EnterAd.INSTANCE.addListener(always);
        tryoutads.EnterAd.INSTANCE.load(activity, once);
        idle();
        // This second load has no per-load listener, so only always hears it.
        tryoutads.EnterAd.INSTANCE.load(activity, null);
        idle();
        // once holds just the first load's two events, so a per-load listener is dropped after its
        // load.
        assertEquals(List.of("started:tryout_enter", "error:tryout_enter:No fill."), once.list);
        // Two events from each of the two loads: 2 + 2 = 4.
        assertEquals(4, always.list.size());
    }

    @Test
    public void bannerPlacementShowsItsAdInTheContainer() {
        // Served with a null icon, which the banner shows as GONE below.
        ServedAd.serveNextLoad(new NativeAd("Banner title", "b", "Open", null));
        Events events = new Events();
        adloader.BannerAds.INSTANCE.addListener(events);
        adloader.BannerAds.INSTANCE.load(activity, null);
        idle();
        FrameLayout container = new FrameLayout(activity);
        // show puts the banner's views into the container, where they can be found by id.
        adloader.BannerAds.INSTANCE.show(container, activity);
        assertEquals("showed:banner", events.list.get(2));
        TextView title = container.findViewById(R.id.titleTV);
        assertEquals("Banner title", title.getText().toString());
        assertEquals(View.GONE, container.<View>findViewById(R.id.iconIV).getVisibility());
    }

    @Test
    public void paidEventReachesStatsAndRewardReachesTheListenerOnlyWhenEarned() {
        List<Object[]> paid = new ArrayList<>();
        // The static paid hook is replaced to capture all five values of each paid event.
        Stats.onAdPaidEvent = (oid, value, ad, unitId, adapter) -> {
            paid.add(new Object[]{oid, value, ad, unitId, adapter});
            return Unit.INSTANCE;
        };
        RewardedAd ad = new RewardedAd();
        ServedAd.serveNextLoad(ad);
        Events events = new Events();
        RewardAdManager.INSTANCE.addListener(events);
        RewardAdManager.INSTANCE.load(activity, null);
        idle();
        // After idle, the served rewarded ad is ready to show.
        assertTrue(RewardAdManager.INSTANCE.isReady());
        RewardAdManager.INSTANCE.showAd(activity);
        // refill: the shown ad is replaced by a new load
        assertTrue(AdPlacements.INSTANCE.find("reward").isLoading());
        AdValue value = new AdValue(1, "USD", 1500L);
        // reportPaid plays the SDK's paid callback; the value must reach the hook by identity.
        ad.reportPaid(value);
        assertEquals(1, paid.size());
        assertEquals("reward", paid.get(0)[0]);
        assertSame(value, paid.get(0)[1]);
        assertSame(ad, paid.get(0)[2]);
        // The unit id and the adapter class name come with the paid event.
        assertEquals("reward-admob-rewarded", paid.get(0)[3]);
        assertEquals("com.google.ads.mediation.admob.AdMobAdapter", paid.get(0)[4]);
        assertFalse(events.list.contains("reward:reward"));
        // earnReward plays the user earning the reward, which fires the reward event before the
        // closing one.
        ad.earnReward(1, "unlock");
        ad.dismiss();
        // Only the first five entries are pinned; anything recorded after them is left unchecked.
        assertEquals(List.of("started:reward", "loaded:reward", "showed:reward", "reward:reward", "closed:reward"),
                events.list.subList(0, 5));
    }
}
