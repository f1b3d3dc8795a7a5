/*
 * Exercises the app's callback classes against real app objects under Robolectric: the sticker
 * stores, the setup activity and its guide fragment, the home tab strip, the ad panel and the
 * camera preview screen. The helpers build stickers that carry only a key, turn a sticker list
 * back into its keys, and host a fragment inside a freshly set-up SetupKeyboardActivity. Several
 * tests wrap a target in a TaggedResultCallback together with an int. They then call done or
 * onActivityResult and read the target's state afterwards.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.camera.core.internal.SharedCallbacks;
import androidx.fragment.app.Fragment;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.model.Sticker2;
import com.bralerix.model.keyboard.OnlineStickerObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import camera.PreviewScreen;
import home.HomeFragment;
import keyboard.StickerStore;
import loading.LoadingMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import panels.AdPanelFragment;
import setupui.SetupGuideFragment;
import stickers.StickerRepository;

/** The app modes act on their app classes. */
@RunWith(RobolectricTestRunner.class)
public class AppModesTest {
    /**
     * Only the key is set and every other Sticker2 field keeps its default, which is enough for
     * the list-order checks.
     */
    private static Sticker2 sticker(String key) {
        Sticker2 s = new Sticker2();
        s.key = key;
        return s;
    }

    private static List<String> keys(List<Sticker2> stickers) {
        List<String> keys = new ArrayList<>();
        for (Sticker2 s : stickers) keys.add(s.key);
        return keys;
    }

    /**
     * commitNow attaches the fragment before it returns, and idling the looper then runs posted
     * work, so the fragment's views can be read right away.
     */
    private static SetupKeyboardActivity host(Fragment fragment) {
        SetupKeyboardActivity activity = Robolectric.buildActivity(SetupKeyboardActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void stickersReachTheFrontOfTheSavedLists() {
        // Seeds the recent list as s1, s2, so the later call can be checked both for moving an
        // existing key and for adding a new one.
        StickerRepository.getInstance().saveRecentStickers(Arrays.asList(sticker("s1"), sticker("s2")));
        // known reuses the saved id s2 and has only a small image, while fresh is the new id s3
        // and has only a preview URL.
        OnlineStickerObject known = new OnlineStickerObject();
        known.id = "s2";
        known.small = new OnlineStickerObject.Image();
        known.small.url = "small.png";
        OnlineStickerObject fresh = new OnlineStickerObject();
        fresh.id = "s3";
        fresh.preview = "preview.png";
        SharedCallbacks.k.done(Arrays.asList(known, fresh));
        List<Sticker2> recent = StickerRepository.getInstance().getRecentStickers();
        // The expected order s3, s2, s1 puts the new sticker at the front and moves s2 ahead of s1
        // without a duplicate.
        assertEquals(Arrays.asList("s3", "s2", "s1"), keys(recent));
        // The URLs cross over: fresh's preview string becomes its image URL, and known's small
        // image URL becomes its preview URL.
        assertEquals("preview.png", recent.get(0).image.url);
        assertEquals("small.png", recent.get(1).preview.url);

        StickerStore.getInstance().saveDownloadedStickers(Arrays.asList(sticker("d1"), sticker("d2")));
        new TaggedResultCallback(sticker("d2"), 10).done(Sticker2.class);
        new TaggedResultCallback(sticker("d3"), 10).done(Sticker2.class);
        // The list starts as d1, d2. d2 goes to the front (d2, d1), then d3 does (d3, d2, d1), so
        // an existing key moves up and is not added twice.
        assertEquals(Arrays.asList("d3", "d2", "d1"), keys(StickerStore.getInstance().getDownloadedStickers()));

        List<Object> fetched = new ArrayList<>();
        // The cast to OnItemFetchedListener picks the constructor overload; the Pair's first value
        // arrives as the category and its second value as the items.
        new TaggedResultCallback((com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel.OnItemFetchedListener)
                (category, items) -> { fetched.add(category); fetched.addAll(items); }, 0).done(new Pair<>("smile", Arrays.asList(":)")));
        assertEquals(Arrays.asList("smile", ":)"), fetched);
    }

    @Test
    public void stepOneResultAdvancesTheSetupScreen() {
        SetupKeyboardActivity activity = Robolectric.buildActivity(SetupKeyboardActivity.class).setup().get();
        assertEquals(1, activity.step);
        Bundle result = new Bundle();
        result.putString("result_code_setup", "result_step1");
        // A REQUEST_SETUP result with result_step1 is expected to open the system input-method
        // settings screen.
        activity.getSupportFragmentManager().setFragmentResult(SetupKeyboardActivity.REQUEST_SETUP, result);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The user turns the keyboard on; the next check brings the setup back at step 2.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, activity.getPackageName() + "/.Ime");
        // Advancing the clock 250 ms lets the activity's delayed check run and find the package
        // among the enabled input methods.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(2, activity.step);
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Any other result code leaves the step at 2.
        result.putString("result_code_setup", "other");
        activity.getSupportFragmentManager().setFragmentResult(SetupKeyboardActivity.REQUEST_SETUP, result);
        assertEquals(2, activity.step);
    }

    @Test
    public void okSetupResultReopensTheGuideWhileTheKeyboardIsNotReady() {
        SetupGuideFragment guide = new SetupGuideFragment();
        SetupKeyboardActivity activity = host(guide);
        // showSetupGuide starts an activity right away, so one started intent must be waiting
        // here.
        guide.showSetupGuide("home", 2, "x");
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // A cancelled result starts nothing, while an OK result relaunches with the same source
        // and mode that were passed to showSetupGuide.
        new TaggedResultCallback(guide, 0).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        new TaggedResultCallback(guide, 0).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals("home", reopened.getStringExtra("source"));
        assertEquals(2, reopened.getIntExtra("mode", 0));
    }

    @Test
    public void homeTabsGetTheirLabels() {
        HomeFragment home = new HomeFragment();
        host(home);
        // Two custom tab views are expected, labelled Themes and Wallpapers, and clicking the
        // second tab's view moves the pager to page 1.
        assertEquals(2, home.tabLayout.getTabCount());
        assertEquals("Themes", ((TextView) home.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Wallpapers", ((TextView) home.tabLayout.getTabAt(1).getCustomView()).getText().toString());
        home.tabLayout.getTabAt(1).view.performClick();
        assertEquals(1, home.viewPager.getCurrentItem());
    }

    @Test
    public void adPanelShowsLoadingOrTheBanner() {
        AdPanelFragment panel = new AdPanelFragment();
        host(panel);
        assertEquals(View.GONE, panel.loadingView.getVisibility());
        // A child view is added first, so the zero child count below proves that the loading state
        // removes the banner.
        panel.adContainer.addView(new View(panel.requireContext()));
        LoadingMonitor.setLoading(true);
        assertEquals(View.VISIBLE, panel.loadingView.getVisibility());
        assertEquals(0, panel.adContainer.getChildCount());
        LoadingMonitor.setLoading(false);
        assertEquals(View.GONE, panel.loadingView.getVisibility());
    }

    @Test
    public void backCameraPreviewBindsOnlyWithACamera() {
        // The camera feature is not yet declared, so nothing binds and no surface request exists.
        PreviewScreen none = Robolectric.buildActivity(PreviewScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(none.previewView.surfaceRequest);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // This second screen is built after FEATURE_CAMERA is declared on the shadow package
        // manager.
        PreviewScreen screen = Robolectric.buildActivity(PreviewScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 1 matches CameraSelector.LENS_FACING_BACK, so the back lens is selected.
        assertEquals(Integer.valueOf(1), screen.cameraSelector.lensFacing);
        assertTrue(screen.preview.attached);
        assertNotNull(screen.previewView.surfaceRequest.surface);
    }
}
