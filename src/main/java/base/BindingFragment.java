package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the view binding while the view exists. onViewCreated binds the click listeners and starts
 * initData; initViews is left to the subclass, which runs it when its views are ready.
 */
public abstract class BindingFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public abstract VB inflateBinding(LayoutInflater inflater, ViewGroup parent);

    public void initViews() {
    }

    public void initData() {
    }

    public void bindClickListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
