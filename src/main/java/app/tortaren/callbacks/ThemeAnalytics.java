package app.tortaren.callbacks;

import android.app.Application;
import android.content.Context;

import com.bralerix.event.app.EventTracker;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.ButtonItem;

public final class ThemeAnalytics {

    /**
     * Process-wide flag. trackImageCrop reports its current value and then clears it, so only the
     * first crop event after it is set to true reports true.
     */
    public static boolean firstTimeClick;
    public static String backgroundUrl;

    public static void trackCustomizedPage(Application application, String str) {
        EventTracker.track("customized", str, "page", new EventTracker.Params());
    }

    public static void trackImageCrop(Application application, Background background, String str) {
        // Side effect: keeps the most recently cropped background URL in a static field,
        // overwritten on every crop event.
        ThemeAnalytics.backgroundUrl = background.background;
        EventTracker.Params bundle = new EventTracker.Params();
        bundle.put("url", background.background);
        bundle.put("action", str);
        // The flag is read into the event before the reset below. Swapping the two would always
        // report false.
        bundle.put("first_time_click", String.valueOf(ThemeAnalytics.firstTimeClick));
        if (ThemeAnalytics.firstTimeClick)
            ThemeAnalytics.firstTimeClick = false;
        EventTracker.track("ImageCrop", "activity", "item", bundle);
    }

    public static void trackButtonClick(Context context, ButtonItem buttonItem, String str, String str2) {
        EventTracker.Params bundle = new EventTracker.Params();
        bundle.put("button_id", buttonItem.getId());
        bundle.put("action", str);
        bundle.put("type", str2);
        EventTracker.track("custom_button", "button_click", "click", bundle);
    }
}
