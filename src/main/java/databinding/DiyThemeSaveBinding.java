/*
 * Inflates layout diy_theme_save and keeps its apply label, ad background, ad-unlock label and
 * loading bar, each looked up by id under the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

/** Binding of layout diy_theme_save. */
public final class DiyThemeSaveBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView tvDiyThemeSaveApply;
    public final View bgAdView;
    public final AppCompatTextView tvAdUnlock;
    public final ProgressBar loadingIV;

    /**
     * findViewById returns null for any id the layout lacks, and that field then stays null.
     */
    private DiyThemeSaveBinding(LinearLayout root) {
        this.root = root;
        this.tvDiyThemeSaveApply = root.findViewById(R.id.tvDiyThemeSaveApply);
        this.bgAdView = root.findViewById(R.id.bgAdView);
        this.tvAdUnlock = root.findViewById(R.id.tvAdUnlock);
        this.loadingIV = root.findViewById(R.id.loadingIV);
    }

    public static DiyThemeSaveBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and cast to LinearLayout, so the layout's top element must be
        // one or the cast throws.
        return new DiyThemeSaveBinding((LinearLayout) inflater.inflate(R.layout.diy_theme_save, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
