// Stand-in for the keyboard host's title popup controller (host program, not in this tree).
package menupop;

import android.content.Context;
import android.widget.TextView;

import com.bralerix.menu.view.pop.PopViewGroup;

public final class TitlePopController {
    /** Shows the board title as a popup in the container. */
    public void attach(Context context, PopViewGroup container, String title) {
        TextView pop = new TextView(context);
        pop.setText(title);
        container.addView(pop);
    }

    public void detach(PopViewGroup container) {
        container.removeAllViews();
    }
}
