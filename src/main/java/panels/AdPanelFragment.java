/*
 * Builds a frame with an ad container under a progress view. It also ties a listener to
 * LoadingMonitor for as long as the view exists.
 */
package panels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.camera.core.internal.TargetCallbacks;
import androidx.fragment.app.Fragment;

import loading.LoadingMonitor;

/** A panel that shows a loading view while content loads and a banner ad otherwise. */
public class AdPanelFragment extends Fragment {
    public View loadingView;
    public ViewGroup adContainer;
    /**
     * This is the object handed to LoadingMonitor, so register and unregister must receive the
     * same instance.
     */
    private final TargetCallbacks loadingListener = new TargetCallbacks(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        adContainer = new FrameLayout(requireContext());
        loadingView = new ProgressBar(requireContext());
        root.addView(adContainer);
        // Added last, the loading view draws above the ad container.
        root.addView(loadingView);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering makes LoadingMonitor call the listener at once with the current state.
        LoadingMonitor.register(loadingListener);
    }

    @Override
    public void onDestroyView() {
        // The listener is unregistered before the view fields are cleared, and super runs last.
        LoadingMonitor.unregister(loadingListener);
        loadingView = null;
        adContainer = null;
        super.onDestroyView();
    }
}
