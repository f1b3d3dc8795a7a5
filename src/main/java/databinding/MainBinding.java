/*
 * Holds the main screen's root, a fragment container, the tab bar's background and four image
 * views. The caller passes all of them in rather than having them looked up.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout fragmentContent;
    public final AppCompatImageView keyboardPreviewIV;
    /**
     * A plain View, so only View methods apply to it without a cast.
     */
    public final View mainTabBackground;
    public final AppCompatImageView myAppIV;
    public final AppCompatImageView themeIV;
    public final AppCompatImageView wallpaperIV;

    /**
     * Only stores references, so the caller must pass views from the same layout; getRoot exposes
     * nothing but root.
     */
    public MainBinding(FrameLayout root, FrameLayout fragmentContent, AppCompatImageView keyboardPreviewIV, View mainTabBackground,
                       AppCompatImageView myAppIV, AppCompatImageView themeIV, AppCompatImageView wallpaperIV) {
        this.root = root;
        this.fragmentContent = fragmentContent;
        this.keyboardPreviewIV = keyboardPreviewIV;
        this.mainTabBackground = mainTabBackground;
        this.myAppIV = myAppIV;
        this.themeIV = themeIV;
        this.wallpaperIV = wallpaperIV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
