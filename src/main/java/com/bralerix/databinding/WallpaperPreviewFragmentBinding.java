/*
 * View binding for the wallpaper preview layout. inflate builds the FrameLayout root and looks up
 * the background image and the "more" list by id. It wraps the included toolbar root in its own
 * WallpaperToolbarBinding, so callers reach every view through one object.
 */
package com.bralerix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class WallpaperPreviewFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bgIV;
    @NonNull
    public final RecyclerView moreRV;
    @NonNull
    public final WallpaperToolbarBinding toolbarLayout;

    private WallpaperPreviewFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIV,
            @NonNull RecyclerView moreRV, @NonNull WallpaperToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.bgIV = bgIV;
        this.moreRV = moreRV;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the root itself; it is added by hand only
        // when asked, and asking needs a non-null parent.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.wallpaper_preview_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // findViewById returns null for an id the layout lacks, so these @NonNull fields hold only
        // when the layout has all three ids.
        return new WallpaperPreviewFragmentBinding(root, root.findViewById(R.id.bgIV), root.findViewById(R.id.moreRV),
                WallpaperToolbarBinding.bind(root.findViewById(R.id.toolbarLayout)));
    }
}
