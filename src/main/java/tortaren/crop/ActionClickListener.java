/*
 * Runs one of several click actions, chosen by kind, against the object held in target. Both
 * values are fixed at construction, and each case casts target to the type it needs, so a
 * mismatched pair fails with a ClassCastException only when the view is clicked. Kind 0 crops the
 * bitmap shown in ImageCropActivity's crop view and hands it to ImageCropViewModel for saving, or
 * posts a null uri when there is nothing to crop. Kinds 1, 2 and 6 close their screen, 3 and 4 log
 * an analytics event and navigate or finish, 5 opens the app settings screen, and any other value
 * dismisses an ActionFragment dialog.
 */
package tortaren.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.lyft.android.scissors.CropBorderView;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.settings.AboutActivity;
import com.bralerix.ui.settings.AppSettingsActivity;

import java.util.Objects;

import actions.ActionFragment;
import analytics.Analytics;
import common.AppInfo;
import common.Checks;
import coroutine.Launcher;
import cropping.CropBorderSize;
import dialog.ExitDialogFragment;
import home.AppSettingsFragment;
import settings.ThemeConfig;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * The object the chosen action runs on; its runtime type must match the cast in the case for
     * kind.
     */
    public final Object target;

    /**
     * Takes target first and kind second, which is the reverse of the field order above.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ImageCropActivity activity = (ImageCropActivity) target;
                int initMarker = ImageCropActivity.CLASS_INIT;
                Checks.checkNotNullParameter(activity, "this$0");
                CropBorderView cropView = activity.getBinding().cropView;
                Bitmap source = cropView.bitmap;
                Bitmap cropped = null;
                // With no bitmap in the crop view, cropped stays null, and the code below posts
                // null to uriData instead of starting a save.
                if (source != null) {
                    Bitmap.Config config = source.getConfig();
                    // getConfig can return null, so ARGB_8888 is used then and createBitmap always
                    // gets a usable config.
                    if (config == null) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // Copy the part of the image inside the centered crop border.
                    CropBorderSize cut = cropView.viewport;
                    // The output is exactly the viewport's size, so the result holds only the area
                    // inside the border.
                    cropped = Bitmap.createBitmap(cut.width, cut.height, config);
                    Canvas canvas = new Canvas(cropped);
                    // Shifts the drawing so the viewport's top-left corner lands at the canvas
                    // origin. Example: a 1080x1920 view with an 800x800 viewport gives
                    // (1080-800)/2 = 140 and (1920-800)/2 = 560, so the canvas is translated by
                    // -140, -560 and anything drawn outside the 800x800 bitmap is clipped.
                    canvas.translate(-((cropView.getWidth() - cut.width) / 2),
                                     -((cropView.getHeight() - cut.height) / 2));
                    // Draws the image through the shifted canvas, so only the part under the
                    // viewport ends up in cropped.
                    cropView.drawBitmap(canvas);
                }
                ImageCropViewModel imageCropViewModel = activity.getViewModel();
                Context applicationContext = activity.getApplicationContext();
                Checks.checkNotNullExpressionValue(applicationContext, "applicationContext");
                Objects.requireNonNull(imageCropViewModel);
                if (cropped == null) {
                    // onClick runs on the main thread, so setValue can be used here directly
                    // without postValue.
                    imageCropViewModel.uriData.setValue(null);
                    break;
                } else {
                    // The work is launched in viewModelScope, so it is cancelled once the view
                    // model is cleared. The context passed along is the application context, not
                    // the activity.
                    Launcher.launch(ViewModelKt.getViewModelScope(imageCropViewModel), null,
                                             new SaveBitmapCoroutine(imageCropViewModel,
                                                                     applicationContext, cropped, null),
                                             3);
                    break;
                }
            }
            case 1: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int initMarker = SettingsActivity.INIT_MARKER;
                // Kind 1 leaves the settings screen through the normal back handling.
                settingsActivity.onBackPressed();
                break;
            }
            case 2: {
                WebViewActivity webViewActivity = (WebViewActivity) target;
                int initMarker = WebViewActivity.INIT_MARKER;
                ((BaseActivity) webViewActivity).finish();
                break;
            }
            case 3: {
                Context context = (Context) target;
                ThemeConfig.ThemeConfigCompanion themeCompanion = ThemeConfig.companion;
                Checks.checkNotNullExpressionValue(context, "context");
                // The event is logged before the detail screen starts, using the same context for
                // both.
                Analytics.logEvent(context,
                                   "wallpaper_page",
                                   "apply_click",
                                   AppInfo.getInfo(context));
                WallpaperDetailActivity.Companion.start(context, "wallpaper", null);
                break;
            }
            case 4: {
                ExitDialogFragment exitDialogFragment = (ExitDialogFragment) target;
                int initMarker = ExitDialogFragment.INIT_MARKER;
                Checks.checkNotNullParameter(exitDialogFragment, "this$0");
                // finish only asks for the activity to close, so the fragment's contexts are still
                // read for the event on the next lines.
                exitDialogFragment.requireActivity().finish();
                Context fragmentContext = exitDialogFragment.getContext();
                Context requiredContext = exitDialogFragment.requireContext();
                Checks.checkNotNullExpressionValue(requiredContext, "requireContext()");
                Analytics.logEvent(fragmentContext,
                                   "exit_pop",
                                   "yes_click",
                                   AppInfo.getInfo(requiredContext));
                break;
            }
            case 5: {
                AppSettingsFragment appSettingsFragment = (AppSettingsFragment) target;
                AppSettingsFragment.AppSettingsFragmentCompanion fragmentCompanion = AppSettingsFragment.companion;
                Checks.checkNotNullParameter(appSettingsFragment, "this$0");
                AppSettingsActivity.Companion activityCompanion = AppSettingsActivity.Companion;
                FragmentActivity requireActivity = appSettingsFragment.requireActivity();
                Checks.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The settings screen is started from the activity that hosts the fragment.
                activityCompanion.start(requireActivity);
                break;
            }
            case 6: {
                BaseActivity aboutActivity = (AboutActivity) target;
                int initMarker = AboutActivity.INIT_MARKER;
                // Kind 6 closes the about screen.
                aboutActivity.finish();
                break;
            }
            default: {
                // Reached for every kind other than 0 to 6, so target must then be an
                // ActionFragment.
                ActionFragment actionFragment = (ActionFragment) target;
                Checks.checkNotNullParameter(actionFragment, "this$0");
                ActionFragment.ActionFragmentCompanion actionCompanion = ActionFragment.companion;
                actionFragment.dismissDialog();
                break;
            }
        }
    }
}
