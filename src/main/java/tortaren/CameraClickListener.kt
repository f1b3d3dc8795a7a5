/*
 * Handles a tap on the camera choice of a background picker by clearing the stored background URL,
 * logging an analytics event and then checking camera permission. If the permission is granted and
 * not permanently denied, the host fragment switches its picker to mode 0. Otherwise the fragment
 * either shows a rationale dialog through a BaseActivity or requests the permission directly.
 */
package tortaren

import android.app.Application
import android.view.View
import androidx.camera.core.CameraRationaleAndTryoutCallback
import androidx.fragment.app.FragmentActivity
import app.tortaren.callbacks.ThemeAnalytics
import com.ikeyboard.theme.mexican.flower.style.R
import com.bralerix.event.app.EventTracker
import com.bralerix.ui.BaseActivity
import util.PermissionChecker

class CameraClickListener(private val host: TortaRenHost) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = host.fragment
        val activity: FragmentActivity = fragment.requireActivity()
        val application: Application = view.getContext().applicationContext as Application
        var baseActivity: BaseActivity? = null
        // The URL is cleared before the permission check, so it is null whichever branch runs
        // below.
        ThemeAnalytics.backgroundUrl = null
        EventTracker.track("customized", "camera", "item", null)
        // The rationale or request happens while the permission is not granted; once it is
        // granted the picker switches to mode 0.
        if (!PermissionChecker.isGranted(activity, "android.permission.CAMERA") || PermissionChecker.isPermanentlyDenied(activity, "android.permission.CAMERA")) {
            if (fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                // If the activity is not a BaseActivity, baseActivity stays null, and neither a
                // rationale nor a permission request happens on this tap.
                if (activity is BaseActivity) {
                    baseActivity = activity
                }
                if (baseActivity != null) {
                    // The rationale text is the camera rationale string with the app name filled
                    // in.
                    baseActivity.showPermissionRationale(fragment.getString(R.string.permission_rationale_camera_content, fragment.getString(com.kika.modulesystem.R.string.app_name)), CameraRationaleAndTryoutCallback(fragment, 14))
                }
            } else {
                // Request code 2 identifies this request when the fragment receives its permission
                // result.
                fragment.requestPermissions(arrayOf("android.permission.CAMERA"), 2)
            }
        } else {
            fragment.setPickerMode(0)
        }
    }
}
