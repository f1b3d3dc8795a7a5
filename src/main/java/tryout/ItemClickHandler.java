package tryout;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bralerix.data.model.ThemePageItem;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import analytics.Analytics;

/** A recommended theme tap: logs it and opens the theme's store page. The tapped item is the view's tag. */
public final class ItemClickHandler implements View.OnClickListener {
    public final TryoutKeyboardActivity activity;

    public ItemClickHandler(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ThemePageItem item = (ThemePageItem) view.getTag();
        Analytics.logEvent(activity, "theme_apply_page", "recommend_click");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.item.packageName)));
    }
}
