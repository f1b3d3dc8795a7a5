/*
 * Opens EmoticonContentActivity with an EmoticonEntity in its intent and checks how the binding
 * follows the view model's progressData and statusData. start builds the activity through setup,
 * so onCreate has run and the views are filled before a test reads them. The tests cover the
 * layout for type 0 and type 1 entities, the error toast when no entity is given, and the full
 * download-and-unlock flow against a local BackendServer. The flow test first waits for AdManager
 * to initialize and loads its ad configs, then serves a RewardedAd by hand to complete the unlock.
 */
package com.bralerix.emoticon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.google.android.gms.ads.ServedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ad.manager.AdManager;
import backend.BackendServer;
import databinding.EmoticonContentBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ui.emoticon.viewmodel.EmoticonDownloadState;

@RunWith(RobolectricTestRunner.class)
public class EmoticonContentActivityTest {
    private EmoticonContentActivity start(EmoticonEntity entity) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EmoticonContentActivity.class);
        // A null entity leaves the key_emoticon extra out entirely, which is how the
        // missing-entity case is built.
        if (entity != null) {
            intent.putExtra("key_emoticon", entity);
        }
        return Robolectric.buildActivity(EmoticonContentActivity.class, intent).setup().get();
    }

    private static EmoticonEntity entity(int type, String key) {
        // Same sample entity with a key; the download flow uses the key to tell a known pack from
        // one whose download falls back to DOWNLOAD.
        EmoticonEntity entity = entity(type);
        entity.key = key;
        return entity;
    }

    private static EmoticonEntity entity(int type) {
        EmoticonEntity entity = new EmoticonEntity();
        entity.title = "Happy faces";
        entity.imgUrl = "http://127.0.0.1:1/icon.png";
        // Three entries, so the list adapter is expected to report a count of 3.
        entity.arr = new ArrayList<>(Arrays.asList("(^_^)", "(>_<)", "(o_o)"));
        entity.type = type;
        return entity;
    }

    @Test
    public void entityAloneFillsTheScreenAndDrivesItsState() {
        // Type 0 shows the not-yet-downloaded layout: Download visible and progress at 0%.
        EmoticonContentActivity activity = start(entity(0));
        EmoticonContentBinding binding = (EmoticonContentBinding) activity.getBinding();
        assertEquals("Happy faces", binding.tvDescription.getText().toString());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertNotNull(binding.ivIcon.getDrawable());
        assertEquals(3, binding.emoticonList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.btnDownload.getVisibility());
        assertEquals("0%", binding.tvProgress.getText().toString());

        // Progress drives the bar and reveals Apply at 100; a value past 100, such as 101, still
        // reads 100%.
        activity.viewModel.progressData.setValue(100);
        assertEquals(100, binding.downloadProgress.getProgress());
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
        activity.viewModel.progressData.setValue(101);
        assertEquals("100%", binding.tvProgress.getText().toString());

        // DOWNLOADING swaps Download for the progress layout; ADD hides the progress and shows
        // Unlock.
        activity.viewModel.statusData.setValue(EmoticonDownloadState.DOWNLOADING);
        assertEquals(View.VISIBLE, binding.progressLayout.getVisibility());
        assertEquals(View.GONE, binding.btnDownload.getVisibility());
        activity.viewModel.statusData.setValue(EmoticonDownloadState.ADD);
        assertEquals(View.VISIBLE, binding.btnUnlock.getVisibility());
        assertEquals(View.GONE, binding.progressLayout.getVisibility());
    }

    @Test
    public void addedEmoticonShowsTheDownloadedLayout() {
        // Type 1 opens straight into the downloaded layout, with the ad container gone and the
        // header and footer hidden but still taking space.
        EmoticonContentBinding binding = (EmoticonContentBinding) start(entity(1)).getBinding();
        assertEquals(View.GONE, binding.adContainer.getVisibility());
        assertEquals(View.INVISIBLE, binding.headerView.getVisibility());
        assertEquals(View.INVISIBLE, binding.footerView.getVisibility());
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
        assertEquals(View.GONE, binding.btnDownload.getVisibility());
    }

    @Test
    public void missingEmoticonShowsTheNetworkErrorToast() {
        EmoticonContentActivity activity = start(null);
        // Without an entity the screen toasts the network error and never sets a list adapter.
        assertEquals(activity.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
        assertNull(((EmoticonContentBinding) activity.getBinding()).emoticonList.getAdapter());
    }

    private static void idle() throws InterruptedException {
        // The sleep gives background work time to post its result before the main looper is idled.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EmoticonDownloadState await(EmoticonContentActivity activity, EmoticonDownloadState state) throws InterruptedException {
        // Up to 500 rounds, about five seconds; the last value is returned either way, so a
        // timeout shows up as a wrong state in the assertion.
        for (int i = 0; i < 500 && activity.viewModel.statusData.getValue() != state; i++) idle();
        return activity.viewModel.statusData.getValue();
    }

    @Test
    public void downloadThenOnlyARewardedUnlockAddsThePackForGood() throws Exception {
        // Waits up to 300 rounds for AdManager to initialize, then loads its ad configs by calling
        // the suspend function from Java inside runBlocking, with the lambda's second argument as
        // its continuation.
        for (int i = 0; i < 300 && !AdManager.INSTANCE.isInitialized(); i++) idle();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AdManager.INSTANCE.loadAdConfigs(c));
        BackendServer server = BackendServer.start(8765);
        try {
            EmoticonContentActivity activity = start(entity(0, "happy"));
            EmoticonContentBinding binding = (EmoticonContentBinding) activity.getBinding();
            // The progress layout shows at once, before the download completes; await then waits
            // for ADD with progress at 100%.
            binding.btnDownload.performClick();
            assertEquals(View.VISIBLE, binding.progressLayout.getVisibility());
            assertEquals(EmoticonDownloadState.ADD, await(activity, EmoticonDownloadState.ADD));
            assertEquals("100%", binding.tvProgress.getText().toString());
            // No ad has been served yet, so this tap leaves the state at ADD.
            binding.btnUnlock.performClick();
            idle();
            assertEquals(EmoticonDownloadState.ADD, activity.viewModel.statusData.getValue());

            RewardedAd ad = new RewardedAd();
            // The next ad load returns this RewardedAd, so the second tap can show it.
            ServedAd.serveNextLoad(ad);
            binding.btnUnlock.performClick();
            idle();
            // Showing the ad changes nothing visible by itself; only earning the reward and
            // dismissing the ad reveal Apply.
            assertEquals(View.VISIBLE, binding.btnUnlock.getVisibility());
            ad.earnReward(1, "unlock");
            ad.dismiss();
            assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
            // A fresh activity for the same key starts as ADDED, so the unlock outlives the screen
            // that made it.
            assertEquals(EmoticonDownloadState.ADDED, start(entity(0, "happy")).viewModel.statusData.getValue());

            activity = start(entity(0, "missing"));
            ((EmoticonContentBinding) activity.getBinding()).btnDownload.performClick();
            // A key the backend cannot serve drops back to DOWNLOAD after the attempt.
            assertEquals(EmoticonDownloadState.DOWNLOAD, await(activity, EmoticonDownloadState.DOWNLOAD));
        } finally {
            server.stop();
        }
    }
}
