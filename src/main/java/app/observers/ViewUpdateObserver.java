/*
 * Routes LiveData updates for eight screens through one onChanged, picking the handler by kind and
 * applying it to target. Kind 0 hides a progress bar and shows a description, kind 1 paints every
 * preview key with a drawable, and kind 2 shows the crop bitmap. Kind 3 maps a sticker state to
 * which of the download, downloading and add views show. Kind 4 marks the wallpaper step and
 * relabels its action, kind 5 replaces the theme list's items, kind 6 loads a rounded preview
 * image, and any other kind handles a download failure. Each case casts both value and target, so
 * each kind must be paired with its screen and with a LiveData of the matching type.
 */
package app.observers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import app.util2.AppUtils;

import java.util.List;
import java.util.Objects;

import checks.Checks;

import themelist.ThemeListFragment;
import themelist.ThemeListAdapter;

import sticker.StickerState;

import display.DisplayUtils;

import preview.PreviewHolder;

import text.StringUtils;

import transform.CornerTransformation;

import wallpaper.WallpaperSetupFragment;

import databinding.EmoticonContentBinding;
import databinding.Sticker2ContentBinding;
import databinding.ThemeContentBinding;

/* One observer class shared by several screens; kind selects which screen's handler runs on target. */
public final class ViewUpdateObserver implements Observer {
    /**
     * Cases 0 to 6 have their own handlers, and every other value runs the default theme-detail
     * failure handler.
     */
    public final int kind;
    /**
     * Cast by the chosen case to its screen or fragment type. A mismatch throws ClassCastException
     * before any view changes.
     */
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Sticker states 1 to 3 set this to the one view hidden after their branch. Other cases do
        // not use it.
        View view;
        switch (this.kind) {
            case 0:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.target;
                String description = (String) value;
                EmoticonContentActivity.Companion emoticonCompanion = EmoticonContentActivity.Companion;
                Checks.checkNotNullParameter(emoticonContentActivity, "this$0");
                ((EmoticonContentBinding) emoticonContentActivity.getBinding()).progressBar.setVisibility(View.GONE);
                if (!(description == null || StringUtils.isBlank(description))) {
                    ((EmoticonContentBinding) emoticonContentActivity.getBinding()).tvDescription.setText(description);
                    return;
                }
                return;
            case 1:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.target;
                Drawable drawable = (Drawable) value;
                int requestCode = DiyThemeSaveActivity.REQUEST_CODE;
                Checks.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                // A null drawable leaves the preview keys unchanged.
                if (drawable != null) {
                    PreviewHolder previewHolder = diyThemeSaveActivity.mPreviewHolder;
                    if (previewHolder != null) {
                        View[] keys = previewHolder.keys;
                        Checks.checkNotNullExpressionValue(keys, "mPreviewHolder.keys");
                        // Every key gets the same drawable object, so the whole preview shows one
                        // shared background.
                        for (View key : keys) {
                            key.setBackground(drawable);
                        }
                        return;
                    }
                    // Reached when the preview holder has not been assigned yet. Checks reports
                    // the uninitialized mPreviewHolder property, and the throw null only stops the
                    // path from going on.
                    Checks.throwUninitializedPropertyAccessException("mPreviewHolder");
                    throw null;
                }
                return;
            case 2:
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.target;
                Bitmap bitmap = (Bitmap) value;
                int cropClassInit = ImageCropActivity.CLASS_INIT;
                Checks.checkNotNullParameter(imageCropActivity, "this$0");
                // The emitted bitmap goes straight into the crop view, and a null bitmap clears
                // the image.
                imageCropActivity.getBinding().ivCrop.setImageBitmap(bitmap);
                return;
            case 3:
                Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) this.target;
                StickerState state = (StickerState) value;
                Sticker2ContentActivity.Companion stickerCompanion = Sticker2ContentActivity.Companion;
                Checks.checkNotNullParameter(sticker2ContentActivity, "this$0");
                // A null state becomes -1 and falls to the final else, which changes nothing.
                // Otherwise the ordinal is looked up in the activity's WhenMappings table, whose
                // values 1 to 4 choose the branches below, and any other mapped value also does
                // nothing.
                int stateCase = state == null ? -1 : Sticker2ContentActivity.WhenMappings.$SwitchMap$sticker$StickerState[state.ordinal()];
                // Mapped value 1 shows the download button and hides the downloading view. The add
                // button is hidden in the shared step after the branches.
                if (stateCase == 1) {
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).downloadButton.setVisibility(View.VISIBLE);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).downloadingView.setVisibility(View.GONE);
                    // Mapped value 2 reverses this: the downloading view shows, the download
                    // button hides, and again the add button is hidden afterwards.
                    view = ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).addButton;
                } else if (stateCase == 2) {
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).downloadingView.setVisibility(View.VISIBLE);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                    view = ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).addButton;
                } else if (stateCase == 3) {
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).addButton.setVisibility(View.VISIBLE);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                    // Mapped value 3 shows the add button, hides the download button, and leaves
                    // the downloading view to be hidden afterwards.
                    view = ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).downloadingView;
                } else if (stateCase == 4) {
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).setAdded(true);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).downloadingView.setVisibility(View.GONE);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).tipView.setVisibility(View.GONE);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).actionLayout.setBackgroundResource(R.drawable.bg_gray_border_corners_12dp);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).actionIcon.setVisibility(View.INVISIBLE);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).actionText.setVisibility(View.INVISIBLE);
                    // Mapped value 4 returns here, skipping the shared step. It sets added to
                    // true, hides the downloading view, the download button and the tip, gives the
                    // action layout the gray bordered background, and makes its icon and text
                    // invisible while they keep their space.
                    return;
                } else {
                    return;
                }
                // This shared step runs for mapped values 1 to 3. It hides the view the branch
                // chose and resets added to false, so only value 4 ever leaves added true.
                view.setVisibility(View.GONE);
                ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).setAdded(false);
                return;
            case 4:
                WallpaperSetupFragment wallpaperSetupFragment = (WallpaperSetupFragment) this.target;
                Boolean success = (Boolean) value;
                WallpaperSetupFragment.Companion wallpaperCompanion = WallpaperSetupFragment.Companion;
                Checks.checkNotNullParameter(wallpaperSetupFragment, "this$0");
                Checks.checkNotNullExpressionValue(success, "success");
                // The label defaults to apply. A true value hides the step-one finish mark and
                // keeps apply, while false shows the mark and switches the label to ok.
                int actionTextId = R.string.apply;
                if (success.booleanValue()) {
                    View finishMark = wallpaperSetupFragment.binding.ivStep1Finish;
                    Checks.checkNotNullExpressionValue(finishMark, "binding.ivStep1Finish");
                    AppUtils.hide(finishMark);
                } else {
                    View finishMark = wallpaperSetupFragment.binding.ivStep1Finish;
                    Checks.checkNotNullExpressionValue(finishMark, "binding.ivStep1Finish");
                    finishMark.setVisibility(View.VISIBLE);
                    actionTextId = R.string.ok;
                }
                // getString resolves whichever label id was chosen against the fragment's
                // resources.
                wallpaperSetupFragment.binding.tvAction.setText(wallpaperSetupFragment.getString(actionTextId));
                return;
            case 5:
                ThemeListFragment themeListFragment = (ThemeListFragment) this.target;
                List items = (List) value;
                int themeListClassInit = ThemeListFragment.CLASS_INIT;
                Checks.checkNotNullParameter(themeListFragment, "this$0");
                Checks.checkNotNullExpressionValue(items, "it");
                ThemeListAdapter themeListAdapter = themeListFragment.adapter;
                // Objects.requireNonNull throws NullPointerException if the fragment's adapter has
                // not been set when the first list arrives.
                Objects.requireNonNull(themeListAdapter);
                // Clearing and then adding replaces the adapter's list contents in place, so an
                // empty list empties the screen. notifyDataSetChanged then rebinds every row,
                // because no per-item difference is computed.
                themeListAdapter.items.clear();
                themeListAdapter.items.addAll(items);
                themeListAdapter.notifyDataSetChanged();
                return;
            case 6:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.target;
                String previewUrl = (String) value;
                int themeContentClassInit = ThemeContentActivity.CLASS_INIT;
                Checks.checkNotNullParameter(themeContentActivity, "this$0");
                if (!(previewUrl == null || StringUtils.isBlank(previewUrl))) {
                    // A null or blank URL leaves the preview image untouched. Otherwise it loads
                    // center-cropped, with corners of 12 dp converted to pixels and the 12 dp
                    // rounded placeholder used while loading and on error.
                    Glide.with(themeContentActivity).load(previewUrl).placeholder(R.drawable.img_placeholder_corners_12dp).error(R.drawable.img_placeholder_corners_12dp).apply(new RequestOptions().centerCrop().transform(new CornerTransformation(DisplayUtils.dpToPx(themeContentActivity, 12.0f)))).into(((ThemeContentBinding) themeContentActivity.getBinding()).ivPreview);
                    return;
                }
                return;
            default:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                Boolean failed = (Boolean) value;
                ThemeDetailActivity.Companion detailCompanion = ThemeDetailActivity.Companion;
                Checks.checkNotNullParameter(themeDetailActivity, "this$0");
                Checks.checkNotNullExpressionValue(failed, "failed");
                // Only true shows the download-failed toast and writes TRUE to the view model's
                // downloadFailed LiveData, and false is ignored. setValue needs the main thread,
                // which holds here because LiveData calls onChanged on the main thread.
                if (failed.booleanValue()) {
                    themeDetailActivity.showToast(R.string.download_failed);
                    themeDetailActivity.getViewModel().downloadFailed.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }

    /**
     * Takes target first and kind second, and does not check that kind suits the target's type. A
     * bad pairing only shows up later as a cast failure in onChanged.
     */
    public ViewUpdateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }
}
