/*
 * Builds its layout in code: a vertical LinearLayout with a TabLayout above a ViewPager2.
 * onViewCreated gives the pager a HomePagerAdapter, then links tabs to pages through a
 * TabLayoutMediator. Each tab is set up by TaggedCallback created with this fragment.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.HomeTabClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.callbacks.TaggedCallback;
import pager.HomePagerAdapter;

/** Home: tabs over a pager of the home pages. */
public class HomeFragment extends Fragment {
    public HomePagerAdapter homePagerAdapter;
    public final HomeTabClickListener tabClickListener = new HomeTabClickListener(this, 0);
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(requireContext());
        viewPager = new ViewPager2(requireContext());
        // View state is saved and restored by id, so a ViewPager2 created in code needs one.
        // generateViewId supplies an id that does not clash with generated ids.
        viewPager.setId(View.generateViewId());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 lets the pager fill whatever height the tabs leave.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        homePagerAdapter = new HomePagerAdapter(this);
        viewPager.setAdapter(homePagerAdapter);
        // attach must follow setAdapter: the mediator throws if the pager has no adapter, and it
        // uses the adapter's item count to create one tab per page.
        new TabLayoutMediator(tabLayout, viewPager, new TaggedCallback(this, 1)).attach();
    }
}
