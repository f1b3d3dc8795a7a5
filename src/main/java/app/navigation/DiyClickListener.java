/*
 * Handles a tap by opening the DIY screen through NavigationActivityNew.openDiy and then recording
 * a click event named diy_float with an empty parameter set.
 */
package app.navigation;

import android.view.View;

import com.bralerix.event.app.EventTracker;
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;

import java.util.Objects;

public final class DiyClickListener implements View.OnClickListener {
    public final NavigationActivityNew activity;

    @Override
    public final void onClick(View view) {
        // Opening comes before tracking, so the event is sent only after openDiy returns.
        NavigationActivityNew.openDiy(this.activity);
        Objects.requireNonNull(this.activity);
        androidx.core.text.ClickTracker.track("diy_float", "new_click", "click", new EventTracker.Params());
    }

    public DiyClickListener(NavigationActivityNew activity) {
        this.activity = activity;
    }
}
