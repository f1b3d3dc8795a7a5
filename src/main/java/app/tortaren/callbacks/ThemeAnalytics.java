/*
 * Static helpers that send analytics events through EventTracker for the customised page, for
 * image cropping and for custom button clicks. trackImageCrop also stores the cropped background's
 * URL in the shared static backgroundUrl. It reports firstTimeClick and then clears it, so only
 * the first crop after the flag is set reports true.
 */
package app.tortaren.callbacks;

import android.app.Application;
import android.content.Context;

import com.bralerix.event.app.EventTracker;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.ButtonItem;

public final class ThemeAnalytics {

    /**
     * Static and public, so any code can set it; trackImageCrop only ever clears it.
     */
    public static boolean firstTimeClick;
    public static String backgroundUrl;

    /**
     * Sends a customised page event carrying the action, with an empty parameter set.
     */
    public static void trackCustomizedPage(Application application, String action) {
        EventTracker.track("customized", action, "page", new EventTracker.Params());
    }

    /**
     * background must be non-null. Its background field becomes both the stored backgroundUrl and
     * the url parameter.
     */
    public static void trackImageCrop(Application application, Background background, String action) {
        ThemeAnalytics.backgroundUrl = background.background;
        EventTracker.Params params = new EventTracker.Params();
        params.put("url", background.background);
        params.put("action", action);
        // The flag is sent before it is cleared. For example, true makes this call report "true"
        // and every later call report "false".
        params.put("first_time_click", String.valueOf(ThemeAnalytics.firstTimeClick));
        if (ThemeAnalytics.firstTimeClick)
            ThemeAnalytics.firstTimeClick = false;
        EventTracker.track("ImageCrop", "activity", "item", params);
    }

    /**
     * buttonItem must be non-null. Its id is sent together with the action and type as parameters
     * of one custom_button event.
     */
    public static void trackButtonClick(Context context, ButtonItem buttonItem, String action, String type) {
        EventTracker.Params params = new EventTracker.Params();
        params.put("button_id", buttonItem.getId());
        params.put("action", action);
        params.put("type", type);
        EventTracker.track("custom_button", "button_click", "click", params);
    }
}
