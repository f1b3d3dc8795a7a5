/*
 * Holds the views of a preview screen under a ScrollView root, plus an ad container. The views
 * form two parallel groups, one named TG and one named WA. Each group has a preview image, an
 * apply label, an unlock layout with its icon, a loading bar and a mask view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MoreKeyboardsPreviewFragmentBinding implements ViewBinding {
    /**
     * getRoot returns this ScrollView typed as View.
     */
    public final ScrollView root;
    public final FrameLayout adContainer;
    public final TextView applyTGTV;
    public final TextView applyWATV;
    public final ImageView previewTGIV;
    public final ImageView previewWAIV;
    public final ProgressBar tgLoadingIV;
    public final View tgMaskView;
    public final ImageView tgUnlockIV;
    public final LinearLayout unlockTGLayout;
    public final LinearLayout unlockWALayout;
    public final ProgressBar waLoadingIV;
    public final View waMaskView;
    public final ImageView waUnlockIV;

    /**
     * All fourteen views arrive in one call and are stored in the fields of the same name. No
     * lookup or null check happens, so a misplaced argument of the same type goes unnoticed.
     */
    public MoreKeyboardsPreviewFragmentBinding(ScrollView root, FrameLayout adContainer, TextView applyTGTV, TextView applyWATV,
            ImageView previewTGIV, ImageView previewWAIV, ProgressBar tgLoadingIV, View tgMaskView, ImageView tgUnlockIV,
            LinearLayout unlockTGLayout, LinearLayout unlockWALayout, ProgressBar waLoadingIV, View waMaskView, ImageView waUnlockIV) {
        this.root = root;
        this.adContainer = adContainer;
        this.applyTGTV = applyTGTV;
        this.applyWATV = applyWATV;
        this.previewTGIV = previewTGIV;
        this.previewWAIV = previewWAIV;
        this.tgLoadingIV = tgLoadingIV;
        this.tgMaskView = tgMaskView;
        this.tgUnlockIV = tgUnlockIV;
        this.unlockTGLayout = unlockTGLayout;
        this.unlockWALayout = unlockWALayout;
        this.waLoadingIV = waLoadingIV;
        this.waMaskView = waMaskView;
        this.waUnlockIV = waUnlockIV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
