package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.zallerio.model.ZalleRioResouce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.CoolFontBinding;
import databinding.SoundContentBinding;
import databinding.Sticker2ContentBinding;
import sticker.StickerState;

@RunWith(RobolectricTestRunner.class)
public class MediaContentScreensTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void soundShowsPreviewProgressAndEnabledLabel() {
        SoundContentActivity activity = Robolectric.buildActivity(SoundContentActivity.class,
                new Intent(app, SoundContentActivity.class)).setup().get();
        SoundContentBinding binding = (SoundContentBinding) activity.getBinding();
        assertNull(binding.ivPreview.getDrawable());
        activity.viewModel.preview.setValue("http://127.0.0.1:1/sound.png");
        assertNotNull(binding.ivPreview.getDrawable());
        activity.viewModel.progress.setValue(40);
        assertEquals("40%", binding.tvProgress.getText().toString());
        assertEquals(View.GONE, binding.btnApply.getVisibility());
        activity.viewModel.progress.setValue(100);
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());
        activity.viewModel.enabled.setValue(true);
        activity.viewModel.enabled.setValue(false);
        assertEquals(View.VISIBLE, binding.tvEnabled.getVisibility());
    }

    @Test
    public void coolFontShowsItsPreviewAndOpensTheTryScreenWhenApplied() {
        ZalleRioResouce font = new ZalleRioResouce("bubble", "Ⓑⓤⓑⓑⓛⓔ");
        Intent intent = ZalleRioContentActivity.Companion.newIntent(app, font);
        ZalleRioContentActivity activity = Robolectric.buildActivity(ZalleRioContentActivity.class, intent).setup().get();
        CoolFontBinding binding = (CoolFontBinding) activity.getBinding();
        assertEquals("Ⓑⓤⓑⓑⓛⓔ", binding.tvPreview.getText().toString());
        activity.viewModel.content.setValue(" ");
        assertEquals("Ⓑⓤⓑⓑⓛⓔ", binding.tvPreview.getText().toString());
        activity.viewModel.progress.setValue(100);
        assertEquals("100%", binding.tvProgress.getText().toString());
        assertEquals(View.VISIBLE, binding.btnApply.getVisibility());

        activity.viewModel.applied.setValue(false);
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.viewModel.applied.setValue(true);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("key_tryout_type", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stickerFollowsItsStateProgressAndResult() {
        Sticker2ContentActivity activity = Robolectric.buildActivity(Sticker2ContentActivity.class,
                new Intent(app, Sticker2ContentActivity.class)).setup().get();
        Sticker2ContentBinding binding = (Sticker2ContentBinding) activity.getBinding();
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
        activity.viewModel.result.setValue(result);
        assertEquals(32768, shadowOf(activity).getResultCode());
        assertSame(result, shadowOf(activity).getResultIntent());
    }
}
