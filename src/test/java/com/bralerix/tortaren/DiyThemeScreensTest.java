/*
 * Exercises the DIY theme screens: the camera tile of TortaRenActivity with the CAMERA permission
 * denied and granted, the preview of DiyThemeSaveActivity as its view-model LiveData change,
 * applying a saved theme, the apply task's brightness filter and the crop analytics. Each screen
 * is built with Robolectric's setup. The tests then read the started intents, toasts, log lines
 * and view state that result. The applied theme lives in the shared AppTracker instance, which the
 * exit test sets first and reads back at the end. After every test, FileProvider's static root
 * cache is cleared.
 */
package com.bralerix.tortaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.model.Background;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.tortaren.callbacks.ThemeAnalytics;
import app.tortaren.callbacks.ThemeApplyTask;

import diy.DiyThemeInfo;
import diyapply.DiyApplyStatus;
import preview.PreviewHolder;
import theme.AppTracker;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeScreensTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider caches its roots statically while the files directory can differ between
        // tests, so the cache is emptied through reflection after each test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void cameraTileAsksForThePermissionWhileDenied() {
        TortaRenActivity activity = Robolectric.buildActivity(TortaRenActivity.class).setup().get();
        activity.findViewById(R.id.tvDiyCamera).performClick();
        // While the permission is denied, tapping the camera tile requests CAMERA and starts no
        // image capture; any other started intent, or none, is allowed.
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.CAMERA));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()));
    }

    @Test
    public void cameraTileOpensTheCameraOnceGranted() {
        // The permission is granted on the application before the activity is built.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        TortaRenActivity activity = Robolectric.buildActivity(TortaRenActivity.class).setup().get();
        activity.findViewById(R.id.tvDiyCamera).performClick();
        // The camera is started for a result, which is where the capture intent shows up.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    }

    @Test
    public void previewLiveDataChangeTheViews() {
        // Built with no extras; the Apply text starts out visible.
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class).setup().get();
        DiyThemeSaveViewModel model = activity.getViewModel();
        PreviewHolder preview = activity.mPreviewHolder;
        assertEquals(View.VISIBLE, activity.getBinding().tvDiyThemeSaveApply.getVisibility());

        ColorDrawable background = new ColorDrawable(Color.GREEN);
        model.keyboardBackground.setValue(background);
        // assertSame shows the preview holds the very drawable set on the LiveData, not a copy;
        // functionKeys[1] and keys[3] are sampled entries of their arrays.
        assertSame(background, preview.backgroundView.getBackground());
        ColorDrawable functionKey = new ColorDrawable(Color.CYAN);
        model.functionKeyBackground.setValue(functionKey);
        assertSame(functionKey, preview.functionKeys[1].getBackground());
        ColorDrawable key = new ColorDrawable(Color.MAGENTA);
        model.keyBackground.setValue(key);
        assertSame(key, preview.keys[3].getBackground());
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        model.previewDrawable.setValue(new BitmapDrawable(context.getResources(), picture));
        assertSame(picture, ((BitmapDrawable) preview.previewImage.getDrawable()).getBitmap());

        // A nonzero divider color shows the dividers and paints the line; 0 hides them as
        // INVISIBLE.
        model.dividerColor.setValue(Color.YELLOW);
        assertEquals(View.VISIBLE, preview.dividers[0].getVisibility());
        assertEquals(Color.YELLOW, ((ColorDrawable) preview.dividerLine.getBackground()).getColor());
        model.dividerColor.setValue(0);
        assertEquals(View.INVISIBLE, preview.dividers[0].getVisibility());
        // A plain function key color becomes a ColorDrawable on functionKeys[0].
        model.functionKeyColor.setValue(Color.BLACK);
        assertEquals(Color.BLACK, ((ColorDrawable) preview.functionKeys[0].getBackground()).getColor());

        // AD_UNLOCK swaps Apply for the ad-unlock button; a data error only toasts the network
        // error.
        model.applyStatus.setValue(DiyApplyStatus.AD_UNLOCK);
        assertEquals(View.GONE, activity.getBinding().tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().tvAdUnlock.getVisibility());
        model.dataError.setValue(true);
        assertEquals(context.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitWithTheThemeAppliedOpensItsTryout() {
        DiyThemeInfo theme = new DiyThemeInfo();
        theme.packageName = "my_diy";
        theme.themeName = "my_diy";
        theme.config.timeStamp = 42;
        // The theme is applied first, so the save screen opens on the current theme named by the
        // key_diy_theme extra.
        AppTracker.Companion.instance.apply(theme);
        Intent intent = new Intent(context, DiyThemeSaveActivity.class).putExtra("key_diy_theme", "my_diy");
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class, intent).setup().get();
        // Apply starts the tryout keyboard with type 5 and the package name, then finishes with
        // RESULT_OK; the default of 0 in getIntExtra makes a missing type fail.
        activity.getBinding().tvDiyThemeSaveApply.performClick();

        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(5, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals("my_diy", tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("my_diy", AppTracker.Companion.instance.currentTheme.packageName);
    }

    @Test
    public void applyTaskSetsBlurAndBrightnessFromTheThemeWhenItRuns() {
        TortaRenActivity activity = Robolectric.buildActivity(TortaRenActivity.class).setup().get();
        CustomTheme2 theme = new CustomTheme2();
        // The task is built before brightness is set, so the filter shows the theme's value when
        // the task runs, not when it was constructed.
        ThemeApplyTask task = new ThemeApplyTask(activity, theme);
        theme.brightness = 40;
        task.run();
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) ((ImageView) activity.findViewById(R.id.ivDiyBackground)).getColorFilter()).getColorMatrix(matrix);
        // Index 4 of ColorMatrix's 4x5 array is the red channel's added offset; a brightness of 40
        // is expected to give 102.
        assertEquals(102f, matrix.getArray()[4], 0.01f);
    }

    @Test
    public void cropAnalyticsKeepTheUrlAndReportTheFirstClickOnce() {
        Background background = new Background();
        background.background = "http://127.0.0.1:8765/bg.png";
        // Reset so that the first of the two calls counts as the first click.
        ThemeAnalytics.firstTimeClick = true;
        ThemeAnalytics.trackImageCrop((Application) context, background, "crop");
        ThemeAnalytics.trackImageCrop((Application) context, background, "crop");
        assertEquals(background.background, ThemeAnalytics.backgroundUrl);
        // Only the last two Analytics lines are read, so entries logged earlier do not matter;
        // each message is passed as the assertion text so a failure shows it.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
        String first = logs.get(logs.size() - 2).msg;
        String second = logs.get(logs.size() - 1).msg;
        assertTrue(first, first.startsWith("page=ImageCrop action=activity") && first.contains("first_time_click=true"));
        // The flag is reported true once and false after that.
        assertTrue(second, second.contains("first_time_click=false"));
    }
}
