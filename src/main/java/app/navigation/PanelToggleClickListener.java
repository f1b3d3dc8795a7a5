/*
 * Opens the DIY screen through NavigationActivityNew.openDiy on a tap; unlike DiyClickListener, it
 * records no click event.
 */
package app.navigation;

import android.view.View;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;

public final class PanelToggleClickListener implements View.OnClickListener {
    public final NavigationActivityNew activity;

    public PanelToggleClickListener(NavigationActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NavigationActivityNew.openDiy(this.activity);
    }
}
