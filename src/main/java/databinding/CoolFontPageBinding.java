/*
 * Holds the views of the cool-font page under a ConstraintLayout root: a toolbar with its back
 * icon and title, the font RecyclerView, a StatusPageView and a divider. The caller hands all of
 * them in.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/** Binding of keyboard_module_cool_font. */
public final class CoolFontPageBinding implements ViewBinding {
    /**
     * getRoot returns this field with its ConstraintLayout type, so callers need no cast.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView imgToolbarBack;
    public final LinearLayout llToolbar;
    public final RecyclerView rvFontList;
    public final StatusPageView statusView;
    public final AppCompatTextView tvToolbarName;
    public final View viewDivider;

    /**
     * No lookups happen here, so the caller must pass views from the same inflated layout; getRoot
     * returns only root.
     */
    public CoolFontPageBinding(ConstraintLayout root, AppCompatImageView imgToolbarBack, LinearLayout llToolbar, RecyclerView rvFontList,
                               StatusPageView statusView, AppCompatTextView tvToolbarName, View viewDivider) {
        this.root = root;
        this.imgToolbarBack = imgToolbarBack;
        this.llToolbar = llToolbar;
        this.rvFontList = rvFontList;
        this.statusView = statusView;
        this.tvToolbarName = tvToolbarName;
        this.viewDivider = viewDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
