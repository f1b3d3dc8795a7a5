/*
 * Sets the status bar colour through util.StatusBarColorSetter. On API 23 and up it also adds the
 * light-status-bar flag so the icons draw dark.
 */
package statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.mexican.flower.style.R;

/** Gives a screen the app's light status bar with dark icons. */
public final class StatusBarColorSetter {
    public static void apply(Activity activity) {
        util.StatusBarColorSetter.setColor(activity, ContextCompat.getColor(activity, R.color.status_bar));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing keeps the decor view's other UI flags as they are.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
