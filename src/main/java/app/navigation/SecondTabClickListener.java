/*
 * Switches the navigation activity to tab 1 on a tap, first selecting the tab and then passing
 * index 1 to the static onTabClicked handler.
 */
package app.navigation;

import android.view.View;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;

public final class SecondTabClickListener implements View.OnClickListener {
    public final NavigationActivityNew activity;

    @Override
    public final void onClick(View view) {
        NavigationActivityNew activity = this.activity;
        int i = NavigationActivityNew.TAB_STATE;
        activity.selectTab(1);
        NavigationActivityNew.onTabClicked(this.activity, 1);
    }

    public SecondTabClickListener(NavigationActivityNew activity) {
        this.activity = activity;
    }
}
