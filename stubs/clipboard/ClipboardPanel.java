// Stand-in for the keyboard host's clipboard panel (host program, not in this tree): lists the system clipboard.
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ClipboardPanel {
    private ScrollView view;
    private LinearLayout list;

    public ScrollView createView(Context context) {
        view = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        view.addView(list);
        return view;
    }

    public ScrollView getView() {
        return view;
    }

    /** Fits the panel to its container again. */
    public void resetSize() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }

    /** Shows the items of the primary clip, one row each. */
    public void refresh() {
        list.removeAllViews();
        ClipboardManager manager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            TextView row = new TextView(view.getContext());
            row.setText(clip.getItemAt(i).coerceToText(view.getContext()));
            row.setTextColor(Color.WHITE); // readable on the dark board
            list.addView(row);
        }
    }
}
