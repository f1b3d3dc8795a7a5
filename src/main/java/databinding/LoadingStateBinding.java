/*
 * Inflates layout home_fragment under a parent and keeps its scroll view, settings label,
 * more-apps container and StatusPageView, each found by id under the FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;
import com.ikeyboard.theme.mexican.flower.style.R;

public final class LoadingStateBinding implements ViewBinding {
    public final FrameLayout root;
    public final ScrollView scrollView;
    public final TextView settingsTV;
    public final FrameLayout moreAppsContainer;
    public final StatusPageView statusView;

    private LoadingStateBinding(FrameLayout root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scrollView);
        settingsTV = root.findViewById(R.id.settingsTV);
        moreAppsContainer = root.findViewById(R.id.moreAppsContainer);
        statusView = root.findViewById(R.id.statusView);
    }

    public static LoadingStateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params, but attach is false, so the caller must add the root
        // itself. The cast needs home_fragment's top element to be a FrameLayout.
        return new LoadingStateBinding((FrameLayout) inflater.inflate(R.layout.home_fragment, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
