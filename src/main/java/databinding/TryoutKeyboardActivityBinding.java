/*
 * Holds the views of one screen. The constructor only stores the thirteen views it is handed. The
 * one exception is actionBarContainer, which it looks up itself under the root. getRoot returns
 * that root ConstraintLayout. rootLayout is a separate field filled from its own argument, so code
 * should not assume the two refer to the same view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.TryToolBarLayout;
import com.bralerix.ui.tryout.chat.ChatEditText;
import com.ikeyboard.theme.mexican.flower.style.R;

/** Binding of layout tryout_keyboard_activity; TryoutKeyboardActivity.createBinding looks the views up. */
public final class TryoutKeyboardActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final KeyboardPreviewView keyboardContainer;
    public final FrameLayout adContainer;
    public final AppCompatImageView bgIV;
    public final ChatEditText etKeyboardTry;
    public final FrameLayout flActivate;
    public final FrameLayout flPreview;
    public final View inputView;
    public final RecyclerView recyclerList;
    public final ConstraintLayout rootLayout;
    public final FrameLayout stripeView;
    public final TryToolBarLayout toolBar;
    public final AppCompatTextView tvActivate;
    public final FrameLayout actionBarContainer;

    /**
     * Arguments are stored as given, with no null check, so a view missing from the layout appears
     * as a null field rather than an error here. Several parameters share the FrameLayout type, so
     * arguments passed in the wrong order still compile but end up in the wrong fields.
     */
    public TryoutKeyboardActivityBinding(ConstraintLayout root, KeyboardPreviewView keyboardContainer, FrameLayout adContainer,
            AppCompatImageView bgIV, ChatEditText etKeyboardTry, FrameLayout flActivate, FrameLayout flPreview, View inputView,
            RecyclerView recyclerList, ConstraintLayout rootLayout, FrameLayout stripeView, TryToolBarLayout toolBar,
            AppCompatTextView tvActivate) {
        this.root = root;
        this.keyboardContainer = keyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.flPreview = flPreview;
        this.inputView = inputView;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
        // This is the only view found here rather than passed in. It is searched under root, so it
        // must be root or one of its descendants, or the field stays null.
        this.actionBarContainer = root.findViewById(R.id.actionBarContainer);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
