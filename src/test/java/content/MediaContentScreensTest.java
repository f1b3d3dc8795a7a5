/*
 * Drives the sound, cool-font and sticker detail screens under Robolectric and checks how each
 * binding follows its view model's live values. The first three tests set live values directly and
 * read the views back, with no server running. The last two start the in-process backend so that
 * real downloads run on other threads, then alternate short real sleeps with main-looper idling
 * until the expected state appears. Each helper builds a fresh activity from an intent, so opening
 * a screen a second time shows what state survives between instances.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.model.Sticker2;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.zallerio.model.ZalleRioResouce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import databinding.CoolFontBinding;
import databinding.SoundContentBinding;
import databinding.Sticker2ContentBinding;
import sticker.StickerState;

@RunWith(RobolectricTestRunner.class)
public class MediaContentScreensTest {
    /**
     * The application context is the base for every intent these tests build and is where started
     * activities are recorded.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Opens the sound screen through its full lifecycle, with the sound passed only as the
     * "key_sound" string extra.
     */
    private SoundContentActivity sound(String key) {
        return Robolectric.buildActivity(SoundContentActivity.class,
                new Intent(app, SoundContentActivity.class).putExtra("key_sound", key)).setup().get();
    }

    /**
     * Opens the sticker screen for a new sticker that has only its key set; the sticker itself
     * travels as the "key_sticker" extra, and the download test later reads it back with
     * getSerializableExtra.
     */
    private Sticker2ContentActivity sticker(String key) {
        Sticker2 sticker = new Sticker2();
        sticker.key = key;
        return Robolectric.buildActivity(Sticker2ContentActivity.class,
                new Intent(app, Sticker2ContentActivity.class).putExtra("key_sticker", sticker)).setup().get();
    }

    /**
     * The sleep gives background work real time to progress, and the idle then runs whatever it
     * posted back to the main thread; idling alone would never wait for another thread.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void soundShowsPreviewProgressAndEnabledLabel() {
        SoundContentActivity activity = sound("piano");
        SoundContentBinding binding = (SoundContentBinding) activity.getBinding();
        // No drawable is shown before a preview value arrives.
        assertNull(binding.ivPreview.getDrawable());
        activity.viewModel.preview.setValue("http://127.0.0.1:1/sound.png");
        // The drawable is present right after setValue, before any network load could finish, so
        // the binding puts a drawable in place at once.
        assertNotNull(binding.ivPreview.getDrawable());
        activity.viewModel.progress.setValue(40);
        // A progress of 40 is shown as the text "40%".
        assertEquals("40%", binding.tvProgress.getText().toString());
        // Apply stays hidden while progress is below 100 and appears once it reaches 100.
        assertEquals(View.GONE, binding.btnApply.getVisibility());
        activity.viewModel.progress.setValue(100);
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
        // Setting true and then false still leaves the label visible, so once the enabled label is
        // shown, a later false does not hide it.
        activity.viewModel.enabled.setValue(true);
        activity.viewModel.enabled.setValue(false);
        assertEquals(View.VISIBLE, binding.tvEnabled.getVisibility());
    }

    @Test
    public void coolFontShowsItsPreviewAndOpensTheTryScreenWhenApplied() {
        ZalleRioResouce font = new ZalleRioResouce("bubble", "Ⓑⓤⓑⓑⓛⓔ");
        // The companion's newIntent builds the launch intent from the font resource rather than
        // from a hand-written extra.
        Intent intent = ZalleRioContentActivity.Companion.newIntent(app, font);
        ZalleRioContentActivity activity = Robolectric.buildActivity(ZalleRioContentActivity.class, intent).setup().get();
        CoolFontBinding binding = (CoolFontBinding) activity.getBinding();
        assertEquals("Ⓑⓤⓑⓑⓛⓔ", binding.tvPreview.getText().toString());
        // A blank content value leaves the font's own preview text in place.
        activity.viewModel.content.setValue(" ");
        assertEquals("Ⓑⓤⓑⓑⓛⓔ", binding.tvPreview.getText().toString());
        activity.viewModel.progress.setValue(100);
        assertEquals("100%", binding.tvProgress.getText().toString());
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());

        // False starts nothing; only true opens the try screen and finishes this one.
        activity.viewModel.applied.setValue(false);
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.viewModel.applied.setValue(true);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), next.getComponent().getClassName());
        // The try screen is told which kind of tryout to show through "key_tryout_type", here 9;
        // the default of 0 keeps a missing extra from passing.
        assertEquals(9, next.getIntExtra("key_tryout_type", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stickerFollowsItsStateProgressAndResult() {
        Sticker2ContentActivity activity = sticker("cat");
        Sticker2ContentBinding binding = (Sticker2ContentBinding) activity.getBinding();
        // Each state shows one control set: DOWNLOADING shows the downloading view and hides the
        // download button, ADD shows the add button, and ADDED shows apply with the action icon
        // INVISIBLE (it keeps its space) and the tip GONE.
        activity.viewModel.state.setValue(StickerState.DOWNLOADING);
        assertEquals(View.VISIBLE, binding.downloadingView.getVisibility());
        assertEquals(View.GONE, binding.downloadButton.getVisibility());
        activity.viewModel.progress.setValue(55);
        assertEquals(55, binding.downloadProgress.getProgress());
        activity.viewModel.state.setValue(StickerState.ADD);
        assertEquals(View.VISIBLE, binding.addButton.getVisibility());
        assertEquals(View.GONE, binding.downloadingView.getVisibility());
        activity.viewModel.state.setValue(StickerState.ADDED);
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
        assertEquals(View.INVISIBLE, binding.actionIcon.getVisibility());
        assertEquals(View.GONE, binding.tipView.getVisibility());

        Intent result = new Intent("sticker_added");
        // A result value becomes the activity's result: the code 32768 and this same intent
        // instance, not a copy.
        activity.viewModel.result.setValue(result);
        assertEquals(32768, shadowOf(activity).getResultCode());
        assertSame(result, shadowOf(activity).getResultIntent());
    }

    @Test
    public void soundDownloadsOnOpeningAndApplyEnablesItForGood() throws Exception {
        // The backend is stopped in finally so a failed assertion does not leave it holding its
        // port for the next test.
        BackendServer server = BackendServer.start(8765);
        try {
            SoundContentBinding binding = (SoundContentBinding) sound("piano").getBinding();
            // Opening the screen starts the download by itself; the loop waits at most 500 rounds
            // of sleep and idle for apply to appear.
            for (int i = 0; i < 500 && binding.btnApply.getVisibility() != View.VISIBLE; i++) idle();
            assertEquals("100%", binding.tvProgress.getText().toString());
            binding.btnApply.performClick();
            assertEquals(View.VISIBLE, binding.tvEnabled.getVisibility());
            // A second instance opened for the same key already shows the enabled label and apply,
            // so enabling outlives the activity.
            binding = (SoundContentBinding) sound("piano").getBinding();
            assertEquals(View.VISIBLE, binding.tvEnabled.getVisibility());
            assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void stickerDownloadsThenAddSavesItAndHandsItBack() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            Sticker2ContentActivity activity = sticker("cat");
            Sticker2ContentBinding binding = (Sticker2ContentBinding) activity.getBinding();
            binding.downloadButton.performClick();
            assertEquals(View.VISIBLE, binding.downloadingView.getVisibility());
            // The download is waited for by state rather than by view, for at most 500 rounds.
            for (int i = 0; i < 500 && activity.viewModel.state.getValue() != StickerState.ADD; i++) idle();
            assertEquals(View.VISIBLE, binding.addButton.getVisibility());
            assertEquals(100, binding.downloadProgress.getProgress());
            // Adding hides the download button, shows apply, and hands the sticker back as the
            // result with its key intact.
            binding.addButton.performClick();
            assertEquals(View.GONE, binding.downloadButton.getVisibility());
            assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
            assertEquals(32768, shadowOf(activity).getResultCode());
            assertEquals("cat", ((Sticker2) shadowOf(activity).getResultIntent().getSerializableExtra("key_sticker")).key);
            // A new screen for the same key starts in ADDED, so the add was stored.
            assertEquals(StickerState.ADDED, sticker("cat").viewModel.state.getValue());

            // For a key the backend cannot serve, the state falls back to DOWNLOAD and the
            // download button comes back, so the user can try again.
            activity = sticker("missing");
            ((Sticker2ContentBinding) activity.getBinding()).downloadButton.performClick();
            for (int i = 0; i < 500 && activity.viewModel.state.getValue() != StickerState.DOWNLOAD; i++) idle();
            assertEquals(View.VISIBLE, ((Sticker2ContentBinding) activity.getBinding()).downloadButton.getVisibility());
        } finally {
            server.stop();
        }
    }
}
