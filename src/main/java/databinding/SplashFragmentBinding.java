/*
 * Holds the splash screen's views under a ConstraintLayout root: a loading bar with its progress
 * label and four image views, all passed in by the caller.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SplashFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView keyboardIV;
    public final ProgressBar loadingPB;
    public final ImageView moreIV;
    public final TextView progressTV;
    public final ImageView snsIV;
    public final ImageView wallpaperIV;

    /**
     * Stores the views without lookups or checks. getRoot hands back root typed as View, so
     * callers that need the ConstraintLayout use the field.
     */
    public SplashFragmentBinding(ConstraintLayout root, ImageView keyboardIV, ProgressBar loadingPB, ImageView moreIV,
                                 TextView progressTV, ImageView snsIV, ImageView wallpaperIV) {
        this.root = root;
        this.keyboardIV = keyboardIV;
        this.loadingPB = loadingPB;
        this.moreIV = moreIV;
        this.progressTV = progressTV;
        this.snsIV = snsIV;
        this.wallpaperIV = wallpaperIV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
