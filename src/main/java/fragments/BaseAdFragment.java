/*
 * Subclasses fill in three abstract hooks. onCreateView stores what createBinding returns.
 * onViewCreated runs the optional bindClickListeners hook first and only then asks getAdContainer
 * for the ad slot. getPurchaseState is declared but not called in this class.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import ad.manager.ThemeCardStyle;
import ads.AdPlacements;

/** Holds the binding while the view exists, binds the clicks and shows a native ad in the ad container. */
public abstract class BaseAdFragment extends Fragment {
    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract ViewGroup getAdContainer();

    public abstract ThemeCardStyle getPurchaseState();

    public void bindClickListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        // By this point the binding exists, so getAdContainer can return a view from it.
        // requireActivity throws if the fragment is detached.
        AdPlacements.nativeAd.show(getAdContainer(), requireActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view tree is not held after its views are destroyed. Until the next
        // onCreateView, the binding is null.
        binding = null;
    }
}
