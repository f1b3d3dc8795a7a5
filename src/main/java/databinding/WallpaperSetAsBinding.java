/*
 * Groups the views of a set-as panel: three option labels, two dividers, an ad card, a progress
 * frame and a touch view. The public constructor does no lookup; it just stores what the caller
 * found. getRoot exposes the RelativeLayout root, which, unlike the children, is a private field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class WallpaperSetAsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView adFrame;
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final View setAsBothDivider;
    @NonNull
    public final TextView setAsBothTV;
    @NonNull
    public final View setAsLockscreenDivider;
    @NonNull
    public final TextView setAsLockscreenTV;
    @NonNull
    public final TextView setAsWallpaperTV;
    @NonNull
    public final View touchView;

    public WallpaperSetAsBinding(@NonNull RelativeLayout rootView, @NonNull CardView adFrame, @NonNull FrameLayout progressBar,
            @NonNull View setAsBothDivider, @NonNull TextView setAsBothTV, @NonNull View setAsLockscreenDivider,
            @NonNull TextView setAsLockscreenTV, @NonNull TextView setAsWallpaperTV, @NonNull View touchView) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.progressBar = progressBar;
        this.setAsBothDivider = setAsBothDivider;
        this.setAsBothTV = setAsBothTV;
        this.setAsLockscreenDivider = setAsLockscreenDivider;
        this.setAsLockscreenTV = setAsLockscreenTV;
        this.setAsWallpaperTV = setAsWallpaperTV;
        this.touchView = touchView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
