/*
 * Robolectric tests that drive the wallpaper screens through their views and the LiveData behind
 * them. They cover unlocking a locked wallpaper in the detail activity through a rewarded ad,
 * setting a wallpaper that has no URL, the result activity's message and its More list, and the
 * setup fragment's step display. Tests alternate clicks with passes of the main looper and use
 * waitUntil for states that one pass does not reach. AdManager and WallpaperStore are shared
 * singletons. The result test starts a BackendServer on port 8765, the port in the image URL that
 * wallpaper() builds, and stops it in finally.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ad.manager.AdManager;
import backend.BackendServer;

import com.bralerix.data.WallpaperStore;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperContent;
import com.bralerix.data.model.wallpaper.WallpaperState;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.google.android.gms.ads.ServedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The detail, result and setup screens, driven through the LiveData their observers watch. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperScreensTest {

    /**
     * Polls up to 1500 rounds, each idling the main looper and then sleeping 10 ms, so it waits
     * about 15 seconds at most. The final assert makes a timeout fail the test instead of
     * returning quietly.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The URL points at the local BackendServer port that the result test starts; locked sets the
     * flag in WallpaperState.
     */
    private static Wallpaper wallpaper(String key, boolean locked) {
        return new Wallpaper(key, new WallpaperContent("http://127.0.0.1:8765/wallpaper/img/red.png"), new WallpaperState(locked));
    }

    @Test
    public void lockedWallpaperUnlocksThroughRewardThenOffersSetAs() throws Exception {
        waitUntil(AdManager.INSTANCE::isInitialized);
        // runBlocking calls the suspend function loadAdConfigs from Java by passing it the
        // continuation c, so the ad configs are loaded before the screen asks for a rewarded ad.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AdManager.INSTANCE.loadAdConfigs(c));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("wallpaper", wallpaper("wp03", true));
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        View unlock = detail.findViewById(R.id.unlockTV);
        View loading = detail.findViewById(R.id.loadingView);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        // While the wallpaper is locked, no set-as fragment is present in its container.
        assertNull(detail.getSupportFragmentManager().findFragmentById(R.id.setAsContainer));

        // Lets work queued during setup run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        unlock.performClick();
        // The click marks a reward as pending in the view model and shows the loading overlay
        // straight away, before any looper pass.
        assertTrue(detail.getViewModel().rewardPending);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // no fill: the overlay goes and the wallpaper stays locked
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, unlock.getVisibility());

        RewardedAd ad = new RewardedAd();
        // serveNextLoad hands this ad to the next load request, so this second click gets a fill
        // where the first got none.
        ServedAd.serveNextLoad(ad);
        unlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reward is earned before the ad is dismissed. After the next pass the unlock is
        // expected to have taken effect: the button is hidden, the overlay is gone, the set-as
        // fragment is added and the stored wallpaper is unlocked.
        ad.earnReward(1, "unlock");
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, unlock.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertNotNull(detail.getSupportFragmentManager().findFragmentById(R.id.setAsContainer));
        // The unlock is expected to be saved in WallpaperStore, with this wallpaper first in its
        // list.
        assertFalse(WallpaperStore.INSTANCE.getWallpapers().get(0).getState().getLocked());
    }

    @Test
    public void wallpaperWithoutUrlSetsTheAppDrawableNamedByItsKey() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("wallpaper", new Wallpaper("default_wallpaper", new WallpaperContent(""), new WallpaperState(false)));
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.setAsLockscreenTV).performClick();
        // Applying the wallpaper is expected to finish the activity, so the test polls isFinishing
        // rather than relying on one looper pass.
        waitUntil(detail::isFinishing);
        WallpaperManager manager = WallpaperManager.getInstance(detail);
        // Choosing the lock screen sets only the FLAG_LOCK bitmap; the system wallpaper stays
        // unset.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The next activity gets FLAG_LOCK under option, the same extra the result test passes to
        // WallpaperResultActivity; -1 is returned if the extra is absent.
        assertEquals(WallpaperManager.FLAG_LOCK, shadowOf(detail).getNextStartedActivity().getIntExtra("option", -1));
    }

    @Test
    public void resultTellsTheScreenAndRedrawsUnlockedWallpaper() throws Exception {
        // Port 8765 matches the image URL built by wallpaper(). Stopping the server in finally
        // frees the port even when an assertion fails.
        BackendServer server = BackendServer.start(8765);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperResultActivity.class)
                    .putExtra("option", WallpaperManager.FLAG_LOCK);
            ActivityController<WallpaperResultActivity> controller = Robolectric.buildActivity(WallpaperResultActivity.class, intent).setup();
            WallpaperResultActivity result = controller.get();
            // FLAG_LOCK in the option extra is expected to select the lock-screen message.
            assertEquals("Set on the lock screen", ((TextView) result.findViewById(R.id.resultTV)).getText().toString());
            RecyclerView list = result.findViewById(R.id.moreRV);
            // Polls until the RecyclerView has bound position 1; that item's lock badge is then
            // expected to be visible.
            waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lockTV).getVisibility());

            WallpaperStore.INSTANCE.save(wallpaper("wp01", false));
            // After wp01 is saved as unlocked, the test pauses and resumes the activity and then
            // expects the badge at position 1 to go GONE. It relies on resume, not the save alone,
            // to redraw the list.
            controller.pause().resume();
            waitUntil(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lockTV).getVisibility() == View.GONE);
        } finally {
            server.stop();
        }
    }

    @Test
    public void setupStepFollowsSuccess() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperSetupFragment fragment = new WallpaperSetupFragment();
        // commitNow adds the fragment synchronously, so its binding exists before the model is
        // fetched.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Scoped to the fragment, so this is expected to be the same Model the fragment observes;
        // setting success here then drives the fragment's views.
        WallpaperSetupFragment.Model model = new ViewModelProvider(fragment).get(WallpaperSetupFragment.Model.class);

        // setValue on the main thread notifies active observers synchronously, so the checks below
        // need no looper pass.
        model.success.setValue(false);
        // When success is false, the step-1 finish icon shows and the action reads OK; when it is
        // true, the icon is hidden and the action reads Apply.
        assertEquals(View.VISIBLE, fragment.binding.ivStep1Finish.getVisibility());
        assertEquals("OK", fragment.binding.tvAction.getText().toString());
        model.success.setValue(true);
        assertEquals(View.GONE, fragment.binding.ivStep1Finish.getVisibility());
        assertEquals("Apply", fragment.binding.tvAction.getText().toString());
    }
}
