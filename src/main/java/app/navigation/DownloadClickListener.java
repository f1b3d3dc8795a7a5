package app.navigation;

import android.view.View;

import com.bralerix.event.app.EventTracker;
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;
import com.bralerix.ui.MyDownloadsActivity;

import sticker.StickerStoreFragment;

import java.util.Objects;

/**
 * Opens My Downloads for the current tab. Tab 0 shows themes, tab 1 shows the store page's
 * category, and any other tab does nothing.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final NavigationActivityNew activity;

    @Override
    public final void onClick(View view) {
        NavigationActivityNew activity = this.activity;
        int i = activity.currentTab;
        if (i == 0) {
            activity.startActivity(MyDownloadsActivity.newIntent(activity, "theme"));
        } else if (i == 1) {
            StickerStoreFragment stickerStoreFragment = activity.storeFragment;
            String str = "zallerio";
            String source;
            if (stickerStoreFragment != null) {
                int i2 = stickerStoreFragment.currentPage;
                // Page checks run in this order, so the sound page wins if two page indices are
                // equal.
                if (i2 == stickerStoreFragment.soundPage) {
                    str = "sound";
                    source = str;
                } else if (i2 == stickerStoreFragment.emoticonPage) {
                    // Emoticon downloads are reported under the "textface" source.
                    str = "emoticon";
                    source = "textface";
                } else {
                    if (i2 != stickerStoreFragment.zalleRioPage) {
                        str = "sticker";
                    }
                    source = str;
                }
            } else {
                // With no store fragment, the category defaults to sticker.
                str = "sticker";
                source = str;
            }
            activity.startActivity(MyDownloadsActivity.newIntent(activity, str));
            NavigationActivityNew activity2 = this.activity;
            Objects.requireNonNull(activity2);
            String str4 = EventTracker.tag;
            EventTracker.Params params = new EventTracker.Params();
            params.put("source", source);
            androidx.core.text.ClickTracker.track("download_float", "new_click", "click", params);
        }
    }

    public DownloadClickListener(NavigationActivityNew activity) {
        this.activity = activity;
    }
}
