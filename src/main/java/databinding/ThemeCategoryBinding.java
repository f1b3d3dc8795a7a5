/*
 * Binds the theme_category layout. inflate builds the view tree with no parent and unattached. The
 * constructor then finds the title text, the list and the StatusPageView by id once, so callers
 * reach them as final fields. A field is null if the layout lacks that id. getRoot returns the
 * inflated root for the host to place.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;
import com.ikeyboard.theme.mexican.flower.style.R;

public final class ThemeCategoryBinding implements ViewBinding {
    public final View root;
    public final TextView tvTitle;
    public final RecyclerView recyclerList;
    public final StatusPageView loadingView;

    private ThemeCategoryBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        recyclerList = root.findViewById(R.id.recyclerList);
        loadingView = root.findViewById(R.id.loadingView);
    }

    public static ThemeCategoryBinding inflate(LayoutInflater inflater) {
        return new ThemeCategoryBinding(inflater.inflate(R.layout.theme_category, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
