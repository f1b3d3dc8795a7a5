/*
 * Holds the root frame and the two child views of one cool-font list item, all passed in by the
 * caller rather than looked up.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Binding of keyboard_module_cool_font_item. */
public final class CoolFontItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView imgZalleRioState;
    public final AppCompatTextView tvZalleRioName;

    /**
     * Stores the given views as they are; nothing checks that they sit under root.
     */
    public CoolFontItemBinding(FrameLayout root, AppCompatImageView imgZalleRioState, AppCompatTextView tvZalleRioName) {
        this.root = root;
        this.imgZalleRioState = imgZalleRioState;
        this.tvZalleRioName = tvZalleRioName;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
