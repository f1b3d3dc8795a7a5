package widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Builds the custom view of a home tab. */
public final class TabViewFactory {
    public static View createTabView(Context context, CharSequence label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
