// Stand-in for the keyboard host's panel container (host program, not in this tree).
package panel;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ikeyboard.theme.mexican.flower.style.R;

import java.util.ArrayList;
import java.util.List;

import clipboard.ClipboardPanel;

public final class PanelContainer {
    public interface Listener {
        void onPanelAdded(int index, ClipboardPanel panel);
    }

    private final ViewGroup container;
    private final List<ClipboardPanel> panels = new ArrayList<>();
    private Listener listener;

    public PanelContainer(ViewGroup container) {
        this.container = container;
    }

    /** Adds the panel's view to the container at the given child index, below the board's header. */
    public void addPanel(int index, ClipboardPanel panel) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.divider);
        container.addView(panel.createView(container.getContext()), index, params);
        panels.add(panel);
        if (listener != null) listener.onPanelAdded(index, panel);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void release() {
        for (ClipboardPanel panel : panels) container.removeView(panel.getView());
        panels.clear();
    }
}
