package app.zallerio;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import target.ImageTarget;

import transition.ImageTransition;

/**
 * Glide target that sets the loaded drawable as the layout's background.
 */
public final class LayoutBackgroundTarget extends ImageTarget {

    public final ConstraintLayout layout;

    public LayoutBackgroundTarget(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, ImageTransition transition) {
        Drawable drawable = (Drawable) obj;
        this.layout.setBackground(drawable);
    }
}
