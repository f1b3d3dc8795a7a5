/*
 * Opens the downloads screen for the navigation activity's current tab. Tab 0 opens it with the
 * theme category. Tab 1 picks a category from the sticker store fragment's current page, opens the
 * screen with it and records a download_float click carrying a source value. Any other tab does
 * nothing.
 */
package app.navigation;

import android.view.View;

import com.bralerix.event.app.EventTracker;
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;
import com.bralerix.ui.MyDownloadsActivity;

import sticker.StickerStoreFragment;

import java.util.Objects;

public final class DownloadClickListener implements View.OnClickListener {
    public final NavigationActivityNew activity;

    @Override
    public final void onClick(View view) {
        NavigationActivityNew activity = this.activity;
        int tab = activity.currentTab;
        // Only tab 1 records a click event; the theme path is untracked.
        if (tab == 0) {
            activity.startActivity(MyDownloadsActivity.newIntent(activity, "theme"));
        } else if (tab == 1) {
            StickerStoreFragment stickerStoreFragment = activity.storeFragment;
            String category = "zallerio";
            String source;
            if (stickerStoreFragment != null) {
                int page = stickerStoreFragment.currentPage;
                // Pages are compared in the order sound, emoticon, then the zallerio page, and the
                // first match wins. For example, a current page equal to zalleRioPage keeps both
                // category and source at "zallerio", while a page matching none of the three falls
                // back to "sticker".
                if (page == stickerStoreFragment.soundPage) {
                    category = "sound";
                    source = category;
                } else if (page == stickerStoreFragment.emoticonPage) {
                    // Emoticon downloads are reported under the "textface" source.
                    category = "emoticon";
                    source = "textface";
                } else {
                    if (page != stickerStoreFragment.zalleRioPage) {
                        category = "sticker";
                    }
                    source = category;
                }
            } else {
                category = "sticker";
                source = category;
            }
            activity.startActivity(MyDownloadsActivity.newIntent(activity, category));
            Objects.requireNonNull(this.activity);
            EventTracker.Params params = new EventTracker.Params();
            params.put("source", source);
            androidx.core.text.ClickTracker.track("download_float", "new_click", "click", params);
        }
    }

    public DownloadClickListener(NavigationActivityNew activity) {
        this.activity = activity;
    }
}
