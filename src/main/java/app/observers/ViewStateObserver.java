/*
 * Sends each LiveData update to one of nine screen handlers, picked by the kind number given when
 * the observer is built. Kinds 0 and 5 load a non-blank image URL with Glide into an icon or an
 * avatar. Kind 1 closes the crop screen and kind 2 sets a result intent. Kind 3 switches between a
 * list and its loading view, and kind 4 refreshes changed wallpaper rows. Kind 6 shows a
 * download-failed toast, kind 7 swaps the detail actions for a loading bar and a progress dialog,
 * and any other kind checks whether the keyboard is enabled.
 */
package app.observers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.util2.AppUtils;

import download.DownloadProgressHolder;

import themecategory.ThemeCategoryActivity;

import java.util.Iterator;
import java.util.List;

import checks.Checks;

import display.DisplayUtils;

import crop.CropResult;

import databinding.ThemeDetailBinding;
import databinding.EmoticonContentBinding;
import databinding.ThemeContentBinding;

import text.StringUtils;

import transform.CornerTransformation;

import themeimage.ThemeRequestListener;

/* One observer class shared by several screens; kind selects which screen's handler runs on target. */
public final class ViewStateObserver implements Observer {
    /**
     * Fixed at construction. Values 0 to 7 pick a named case, and every other value, negative ones
     * included, falls to the default tryout-keyboard case.
     */
    public final int kind;
    /**
     * The screen or dialog that the chosen case casts and changes. If its type does not match what
     * that case expects, the first cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Each case casts value to the type its screen emits, so pairing a kind with the wrong LiveData
     * fails at that cast.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.target;
                String iconUrl = (String) value;
                EmoticonContentActivity.Companion emoticonCompanion = EmoticonContentActivity.Companion;
                Checks.checkNotNullParameter(emoticonContentActivity, "this$0");
                // A null or blank URL leaves the icon as it is. Otherwise Glide loads it
                // center-cropped with corners rounded by 2 dp converted to pixels, and shows the
                // placeholder while loading and on error.
                if (!(iconUrl == null || StringUtils.isBlank(iconUrl))) {
                    Glide.with(emoticonContentActivity).load(iconUrl).placeholder(R.drawable.placeholder_icon).error(R.drawable.placeholder_icon).apply(new RequestOptions().centerCrop().transform(new CornerTransformation(DisplayUtils.dpToPx(emoticonContentActivity, 2.0f)))).into(((EmoticonContentBinding) emoticonContentActivity.getBinding()).ivIcon);
                    return;
                }
                return;
            case 1:
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.target;
                CropResult result = (CropResult) value;
                int cropClassInit = ImageCropActivity.CLASS_INIT;
                Checks.checkNotNullParameter(imageCropActivity, "this$0");
                // The emitted crop result is never read, so any emission, even null, closes the
                // crop screen.
                imageCropActivity.finish();
                return;
            case 2:
                Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) this.target;
                Intent intent = (Intent) value;
                Sticker2ContentActivity.Companion stickerCompanion = Sticker2ContentActivity.Companion;
                Checks.checkNotNullParameter(sticker2ContentActivity, "this$0");
                // The emitted intent is stored as result data with result code 32768. The activity
                // is not finished here, so the caller only receives the result once the activity
                // finishes by some other path.
                sticker2ContentActivity.setResult(32768, intent);
                return;
            case 3:
                ThemeCategoryActivity themeCategoryActivity = (ThemeCategoryActivity) this.target;
                Boolean categoryLoading = (Boolean) value;
                ThemeCategoryActivity.Companion categoryCompanion = ThemeCategoryActivity.Companion;
                Checks.checkNotNullParameter(themeCategoryActivity, "this$0");
                RecyclerView recyclerView = themeCategoryActivity.binding.recyclerList;
                Checks.checkNotNullExpressionValue(recyclerView, "binding.recyclerList");
                // With View.GONE, true removes the list from layout and shows the loading view,
                // while false restores the list. A null value throws on unboxing.
                recyclerView.setVisibility(categoryLoading.booleanValue() ? View.GONE : View.VISIBLE);
                // The loading view gets the same flag, so the list and the loading view are shown
                // in turn.
                themeCategoryActivity.binding.loadingView.setLoadingVisible(categoryLoading);
                return;
            case 4:
                WallpaperResultActivity wallpaperResultActivity = (WallpaperResultActivity) this.target;
                List changed = (List) value;
                int resultClassInit = WallpaperResultActivity.CLASS_INIT;
                Checks.checkNotNullParameter(wallpaperResultActivity, "this$0");
                Checks.checkNotNullExpressionValue(changed, "changed");
                // Each element is a row position, so only those rows are rebound; for example, [0,
                // 3] redraws rows 0 and 3 and leaves the rest alone. An empty list changes
                // nothing.
                Iterator it = changed.iterator();
                while (it.hasNext()) {
                    int position = ((Number) it.next()).intValue();
                    RecyclerView.Adapter adapter = wallpaperResultActivity.wallpaperAdapter;
                    // If the adapter field is still null, Checks reports the uninitialized
                    // wallpaperAdapter property before any row is refreshed. The throw null after
                    // it keeps that branch from continuing.
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    } else {
                        Checks.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                }
                return;
            case 5:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.target;
                String avatarUrl = (String) value;
                int themeContentClassInit = ThemeContentActivity.CLASS_INIT;
                Checks.checkNotNullParameter(themeContentActivity, "this$0");
                // This uses the same blank check as kind 0, but loads the URL as a bitmap. It uses
                // the avatar placeholder for loading and errors, and a ThemeRequestListener built
                // from the activity as the transform.
                if (!(avatarUrl == null || StringUtils.isBlank(avatarUrl))) {
                    Glide.with(themeContentActivity).asBitmap().load(avatarUrl).apply(new RequestOptions().placeholder(R.drawable.placeholder_avatar).centerCrop().error(R.drawable.placeholder_avatar).transform(new ThemeRequestListener(themeContentActivity))).into(((ThemeContentBinding) themeContentActivity.getBinding()).ivAvatar);
                    return;
                }
                return;
            case 6:
                DownloadProgressHolder downloadProgressHolder = (DownloadProgressHolder) this.target;
                Boolean failed = (Boolean) value;
                DownloadProgressHolder.Companion progressCompanion = DownloadProgressHolder.Companion;
                Checks.checkNotNullParameter(downloadProgressHolder, "this$0");
                // The flag's value is never read, so false emissions also show the long toast.
                // requireActivity needs the holder to be attached to an activity when the value
                // arrives.
                Toast.makeText(downloadProgressHolder.requireActivity(), R.string.download_failed, Toast.LENGTH_LONG).show();
                return;
            case 7:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                Boolean downloading = (Boolean) value;
                ThemeDetailActivity.Companion detailCompanion = ThemeDetailActivity.Companion;
                Checks.checkNotNullParameter(themeDetailActivity, "this$0");
                // The downloading value is not read. Every emission hides the description, the
                // completion mark, the action text and the download button, then makes the loading
                // bar visible.
                AppCompatTextView descView = ((ThemeDetailBinding) themeDetailActivity.getBinding()).descTV;
                Checks.checkNotNullExpressionValue(descView, "binding.descTV");
                AppUtils.hide(descView);
                AppCompatImageView completeMark = ((ThemeDetailBinding) themeDetailActivity.getBinding()).ivDownloadComplete;
                Checks.checkNotNullExpressionValue(completeMark, "binding.ivDownloadComplete");
                AppUtils.hide(completeMark);
                AppCompatTextView actionView = ((ThemeDetailBinding) themeDetailActivity.getBinding()).tvAction;
                Checks.checkNotNullExpressionValue(actionView, "binding.tvAction");
                AppUtils.hide(actionView);
                AppCompatImageView downloadView = ((ThemeDetailBinding) themeDetailActivity.getBinding()).tvDownload;
                Checks.checkNotNullExpressionValue(downloadView, "binding.tvDownload");
                AppUtils.hide(downloadView);
                View loadingBar = ((ThemeDetailBinding) themeDetailActivity.getBinding()).loadingBar;
                Checks.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                loadingBar.setVisibility(View.VISIBLE);
                DownloadProgressHolder.Companion dialogCompanion = DownloadProgressHolder.Companion;
                // A new progress dialog with empty arguments is built on each emission and shown
                // under the tag ThemeDetailActivity. Repeated emissions can therefore stack
                // dialogs.
                Bundle bundle = new Bundle();
                DownloadProgressHolder dialog = new DownloadProgressHolder();
                dialog.setArguments(bundle);
                FragmentManager supportFragmentManager = themeDetailActivity.getSupportFragmentManager();
                Checks.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                dialog.showDialog(supportFragmentManager, "ThemeDetailActivity");
                return;
            default:
                // Reached for every kind outside 0 to 7, so an unexpected kind lands here and
                // fails at the cast unless the target is a TryoutKeyboardActivity.
                TryoutKeyboardActivity tryoutKeyboardActivity = (TryoutKeyboardActivity) this.target;
                Boolean tryoutLoading = (Boolean) value;
                Checks.checkNotNullParameter(tryoutKeyboardActivity, "this$0");
                Checks.checkNotNullExpressionValue(tryoutLoading, "it");
                // Only true starts the keyboard-enabled check, and false is ignored.
                if (tryoutLoading.booleanValue()) {
                    tryoutKeyboardActivity.checkKeyboardEnabled();
                    return;
                }
                return;
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order. Nothing checks that kind
     * matches the type of the target.
     */
    public ViewStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }
}
