/*
 * Points NativeAdLayout callers at the max_native_banner layout and reports -1 instead of a media
 * view id. All six setup hooks are empty.
 */
package ads;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.mexican.flower.style.R;

import nativeadlayout.NativeAdLayout;

public final class NativeBannerLayoutProvider implements NativeAdLayout {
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
    public void setupCallToActionView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.max_native_banner;
    }

    // The banner layout has no media view.
    @Override
    @IdRes
    public int getMediaViewId() {
        // -1 equals View.NO_ID, and findViewById returns null for that id, so a lookup with this
        // value yields no view.
        return -1;
    }
}
