/*
 * Provides the max_native7 layout and the R.id.mediaView id through NativeAdLayout. All setup
 * hooks are left empty.
 */
package ads;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.mexican.flower.style.R;

import nativeadlayout.NativeAdLayout;

public final class Native7LayoutProvider implements NativeAdLayout {
    @Override
    public void setupTitleView() {
    }

    @Override
    @IdRes
    public void setupBodyView() {
    }

    @Override
    public void setupAdvertiserView() {
    }

    @Override
    public void setupIconView() {
    }

    @Override
    @IdRes
    public void setupOptionsView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.max_native7;
    }

    @Override
    public int getMediaViewId() {
        // The id is fixed, so max_native7 has to include a view with the id mediaView for a lookup
        // to return it.
        return R.id.mediaView;
    }

    @Override
    public void setupCallToActionView() {
    }
}
