/*
 * Switches the navigation activity to tab 0 on a tap, first selecting the tab and then passing
 * index 0 to the static onTabClicked handler.
 */
package app.navigation;

import android.view.View;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;

public final class FirstTabClickListener implements View.OnClickListener {
    public final NavigationActivityNew activity;

    @Override
    public final void onClick(View view) {
        NavigationActivityNew activity = this.activity;
        int i = NavigationActivityNew.TAB_STATE;
        activity.selectTab(0);
        NavigationActivityNew.onTabClicked(this.activity, 0);
    }

    public FirstTabClickListener(NavigationActivityNew activity) {
        this.activity = activity;
    }
}
