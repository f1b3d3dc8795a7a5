/*
 * View binding for the wallpaper toolbar. bind wraps an existing FrameLayout root and looks up its
 * back and title TextViews by id; the preview binding uses it for its included toolbar.
 */
package com.bralerix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class WallpaperToolbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView title;

    private WallpaperToolbarBinding(@NonNull FrameLayout rootView, @NonNull TextView back, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperToolbarBinding bind(@NonNull View rootView) {
        // rootView must be a FrameLayout, or the cast throws ClassCastException.
        return new WallpaperToolbarBinding((FrameLayout) rootView, rootView.findViewById(R.id.back), rootView.findViewById(R.id.title));
    }
}
