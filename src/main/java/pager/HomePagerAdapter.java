/*
 * Feeds the home pager its pages from the pages list. The order of that list gives each page's
 * position, and its size gives the page count.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ikeyboard.theme.mexican.flower.style.R;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.WallpaperFragment;
import themelist.ThemeListFragment;
import tuples.ValuePair;

/** The home pages: each pair is the page's fragment class and its tab label. */
public class HomePagerAdapter extends FragmentStateAdapter {
    public final List<ValuePair<Class<? extends Fragment>, CharSequence>> pages = new ArrayList<>();
    private final Fragment host;

    public HomePagerAdapter(Fragment host) {
        super(host);
        this.host = host;
        // Themes are at position 0 and wallpapers at position 1. The labels are read from the
        // host's resources once, at construction.
        pages.add(new ValuePair<>(ThemeListFragment.class, host.getString(R.string.home_tab_themes)));
        pages.add(new ValuePair<>(WallpaperFragment.class, host.getString(R.string.home_tab_wallpapers)));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page is built by class name through the host's child fragment factory.
        // requireContext throws if the host is not attached.
        return host.getChildFragmentManager().getFragmentFactory()
                .instantiate(host.requireContext().getClassLoader(), pages.get(position).first.getName());
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
