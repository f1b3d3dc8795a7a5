/*
 * Receives a drawable loaded by Glide and sets it as the background of the given ConstraintLayout.
 * onLoadCleared is empty, so a cleared load leaves the last background in place.
 */
package app.zallerio;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class LayoutBackgroundTarget extends CustomTarget<Drawable> {

    public final ConstraintLayout layout;

    public LayoutBackgroundTarget(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.layout.setBackground(resource);
    }
}
