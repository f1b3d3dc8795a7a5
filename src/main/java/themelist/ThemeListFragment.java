/*
 * Shows themes in a two-column grid built in code, with no layout file. onCreateView makes the
 * RecyclerView with a fresh adapter kept in the public adapter field. onViewCreated observes the
 * items of a ThemeCategoryViewModel scoped to this fragment and hands each update to
 * ViewUpdateObserver with this fragment.
 */
package themelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.observers.ViewUpdateObserver;
import themecategory.ThemeCategoryViewModel;

/** A grid of themes; its items come through the view model's items. */
public final class ThemeListFragment extends Fragment {
    public static final int CLASS_INIT = 0;
    public ThemeListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        adapter = new ThemeListAdapter(null);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view lifecycle owner drops the observer when the view is destroyed, so a recreated
        // view never has two observers.
        new ViewModelProvider(this).get(ThemeCategoryViewModel.class).items
                .observe(getViewLifecycleOwner(), new ViewUpdateObserver(this, 5));
    }
}
