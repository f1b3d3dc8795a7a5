/*
 * The fragment's view is inflated from my_fragment through the layout-taking Fragment constructor.
 * COMPANION is a single, empty Companion instance.
 */
package mine;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.mexican.flower.style.R;

/** The "my download" tab. */
public final class MyFragment extends Fragment {
    public static final Companion COMPANION = new Companion();

    public MyFragment() {
        super(R.layout.my_fragment);
    }

    public static final class Companion {
    }
}
