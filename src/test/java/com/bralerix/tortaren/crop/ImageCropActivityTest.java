/*
 * Runs ImageCropActivity on real JPEGs written into the app files directory and shared through
 * FileProvider. It checks that a rotated photo loads upright and smaller, that Done saves the
 * viewport and returns its URI, and that an unreadable URI fails quietly. The last test goes
 * through the whole DIY flow: the gallery result feeds the crop screen, the crop result returns to
 * TortaRenActivity, its sliders set the preview filter, and two saves each apply as their own
 * theme. Native graphics mode gives real pixel data, and nearest reduces JPEG-altered pixels to
 * red or blue. idleUntil waits for background work and fails the test when its condition never
 * holds.
 */
package com.bralerix.tortaren.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.system.Os;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.test.core.app.ApplicationProvider;

import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.TortaRenActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import app.tortaren.callbacks.ThemeAnalytics;
import cropping.CropBorderSize;
import theme.AppTracker;

/**
 * Native graphics mode is needed so that decoding, scaling and getPixel act on real pixels; the Os
 * shadow is installed for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageCropActivityTest.ShadowDupOs.class)
public class ImageCropActivityTest {
    /** The host's dup(2) for ExifInterface: Robolectric's Os.dup gives null, here the descriptor itself serves. */
    @Implements(Os.class)
    public static class ShadowDupOs {
        @Implementation
        protected static FileDescriptor dup(FileDescriptor fd) {
            return fd;
        }
    }

    /**
     * URIs are made under this authority, and the crop result is expected to come back under it
     * too.
     */
    private static final String AUTHORITY = "com.example.app.provider.files";
    private final Context context = ApplicationProvider.getApplicationContext();

    /** FileProvider keeps its roots in a static cache, while each test has its own files directory. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Idles the main looper and then sleeps 10 ms, for up to 500 rounds, about five seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The final check turns a timeout into a test failure rather than a silent return.
        assertTrue(done.getAsBoolean());
    }

    /** A 3000x2000 JPEG, left half red and right half blue, whose EXIF says: turn 90 degrees clockwise. */
    private Uri rotatedPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Red covers x 0 to 1500, the left half; the rest stays blue.
        new Canvas(photo).drawRect(0, 0, 1500, 2000, red);
        File file = new File(context.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The orientation tag is written into the saved file afterwards, so the pixels stay
        // landscape and only the tag asks for the rotation.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    private static ImageCropActivity open(Uri uri) {
        // Only the intent data is set; the last test opens the crop screen the same way, with the
        // data from the intent that TortaRenActivity started.
        return Robolectric.buildActivity(ImageCropActivity.class, new Intent().setData(uri)).setup().get();
    }

    @Test
    public void largeRotatedPhotoComesInUprightAndSmaller() throws Exception {
        ImageCropActivity activity = open(rotatedPhoto());
        idleUntil(() -> activity.getViewModel().bitmapData.getValue() != null);
        Bitmap bitmap = activity.getViewModel().bitmapData.getValue();
        // Turned 90 degrees clockwise, the 3000x2000 photo becomes 2000x3000 upright and arrives
        // halved to 1000x1500; the red left half ends up on top, so a point near the top is red
        // and one near the bottom is blue.
        assertEquals(1000, bitmap.getWidth());
        assertEquals(1500, bitmap.getHeight());
        assertEquals(Color.RED, nearest(bitmap.getPixel(500, 100)));
        assertEquals(Color.BLUE, nearest(bitmap.getPixel(500, 1400)));
        assertTrue(activity.getBinding().ivCrop.getDrawable() != null);
    }

    @Test
    public void cropSavesTheViewportAndFinishesWithItsUri() throws Exception {
        ImageCropActivity activity = open(rotatedPhoto());
        // cropView.bitmap is set once the image reaches the view; the viewport must have a
        // positive size before Done is tapped.
        idleUntil(() -> activity.getBinding().cropView.bitmap != null);
        CropBorderSize viewport = activity.getBinding().cropView.viewport;
        assertTrue(viewport.width > 0 && viewport.height > 0);
        activity.getBinding().tvCropDone.performClick();
        idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getData();
        assertEquals(AUTHORITY, uri.getAuthority());
        // The crop is written to custom_theme/theme_background.jpg in the files directory, at
        // exactly the viewport's size.
        File saved = new File(context.getFilesDir(), "custom_theme/theme_background.jpg");
        assertTrue(saved.exists());
        Bitmap crop = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(viewport.width, crop.getWidth());
        assertEquals(viewport.height, crop.getHeight());
        // The viewport shows the middle of the upright photo: red above, blue below.
        assertEquals(Color.RED, nearest(crop.getPixel(crop.getWidth() / 4, crop.getHeight() / 4)));
        assertEquals(Color.RED, nearest(crop.getPixel(crop.getWidth() * 3 / 4, crop.getHeight() / 4)));
        assertEquals(Color.BLUE, nearest(crop.getPixel(crop.getWidth() / 4, crop.getHeight() * 3 / 4)));
    }

    @Test
    public void unreadableUriGivesNoBitmapAndNoCrash() throws Exception {
        ImageCropActivity activity = open(Uri.parse("content://" + AUTHORITY + "/files/missing.jpg"));
        List<Bitmap> results = new ArrayList<>();
        // observeForever records every posted value, including null, so the wait also ends on a
        // failed load; getValue alone could not tell a posted null from nothing posted.
        activity.getViewModel().bitmapData.observeForever(results::add);
        idleUntil(() -> !results.isEmpty());
        // The failed load posts null, the crop view stays empty and the screen stays open.
        assertNull(results.get(0));
        assertNull(activity.getBinding().cropView.bitmap);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedCropWithItsSlidersIsSavedAsDiyThemesThatApply() throws Exception {
        TortaRenActivity diy = Robolectric.buildActivity(TortaRenActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(diy);
        diy.findViewById(R.id.tvDiyGallery).performClick();
        // The gallery request is answered with the rotated photo, after which TortaRenActivity
        // starts the crop screen for a result.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(rotatedPhoto()));
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        // Robolectric records started activities without launching them, so the crop screen is
        // built here from that intent and its result is fed back by hand.
        ImageCropActivity crop = open(cropIntent.getData());
        idleUntil(() -> crop.getBinding().cropView.bitmap != null);
        crop.getBinding().tvCropDone.performClick();
        idleUntil(crop::isFinishing);
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The analytics background URL is the URI that was sent to the crop screen.
        assertEquals(cropIntent.getData().toString(), ThemeAnalytics.backgroundUrl);
        ImageView preview = diy.findViewById(R.id.ivDiyBackground);
        idleUntil(() -> preview.getDrawable() != null);

        ((SeekBar) diy.findViewById(R.id.sbDiyBlur)).setProgress(10);
        ((SeekBar) diy.findViewById(R.id.sbDiyBrightness)).setProgress(140);
        shadowOf(Looper.getMainLooper()).idle();
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) preview.getColorFilter()).getColorMatrix(matrix);
        // A brightness slider value of 140 gives a red offset of 102, the same as a theme
        // brightness of 40 in the apply-task test.
        assertEquals(102f, matrix.getArray()[4], 0.01f);

        HashSet<String> applied = new HashSet<>();
        // Two rounds: each opens the save screen from the started intent, waits for the cropped
        // photo as the keyboard background, and applies it.
        for (int i = 0; i < 2; i++) {
            diy.findViewById(R.id.tvDiySave).performClick();
            DiyThemeSaveActivity save = Robolectric.buildActivity(DiyThemeSaveActivity.class, shadow.getNextStartedActivity()).setup().get();
            View keyboard = save.mPreviewHolder.backgroundView;
            idleUntil(() -> keyboard.getBackground() instanceof BitmapDrawable);
            Bitmap shown = ((BitmapDrawable) keyboard.getBackground()).getBitmap();
            // Red near the top fifth and blue near the bottom fifth show that the upright crop
            // reached the keyboard background.
            assertEquals(Color.RED, nearest(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 5)));
            assertEquals(Color.BLUE, nearest(shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 4 / 5)));
            save.getBinding().tvDiyThemeSaveApply.performClick();
            Intent tryout = shadowOf(save).getNextStartedActivity();
            assertEquals(5, tryout.getIntExtra("key_tryout_type", 0));
            // Apply makes the saved theme current, and its package name must match the one in the
            // tryout intent.
            assertEquals(tryout.getStringExtra("key_package_name"), AppTracker.Companion.instance.currentTheme.packageName);
            applied.add(tryout.getStringExtra("key_package_name"));
        }
        // Two distinct package names show that each save creates a new theme instead of
        // overwriting the previous one.
        assertEquals(2, applied.size());
    }

    private static int nearest(int pixel) {
        // JPEG compression and scaling shift exact colors, so a pixel counts as red when its red
        // channel beats its blue one, and as blue otherwise, ties included.
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }
}
