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

import databinding.ThemeCategoryBinding;
import databinding.ThemeDetailBinding;
import databinding.EmoticonContentBinding;
import databinding.ThemeContentBinding;

import text.StringUtils;

import transform.CornerTransformation;

import themeimage.ThemeRequestListener;

/* One observer class shared by several screens; kind selects which screen's handler runs on target. */
public final class ViewStateObserver implements Observer {
    /**
     * Selects the handler. Values 0 to 7 pick a case, and any other value falls through to the
     * try-out keyboard handler.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the chosen case casts to. A mismatch is not caught here
     * and surfaces as a ClassCastException on the first emission.
     */
    public final Object target;

    /**
     * Each case casts obj to the type its screen emits, so pairing a kind with the wrong LiveData
     * fails at that cast.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.target;
                String str = (String) obj;
                EmoticonContentActivity.Companion companion = EmoticonContentActivity.Companion;
                Checks.checkNotNullParameter(emoticonContentActivity, "this$0");
                // A null or blank string skips the icon load, and the icon view keeps whatever it
                // already shows.
                if (!(str == null || StringUtils.isBlank(str))) {
                    Glide.with(emoticonContentActivity).load(str).placeholder(R.drawable.placeholder_icon).error(R.drawable.placeholder_icon).apply(new RequestOptions().centerCrop().transform(new CornerTransformation(DisplayUtils.dpToPx(emoticonContentActivity, 2.0f)))).into(((EmoticonContentBinding) emoticonContentActivity.getBinding()).ivIcon);
                    return;
                }
                return;
            case 1:
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.target;
                // The crop result is never read, so any emission closes the screen.
                CropResult result = (CropResult) obj;
                int i = ImageCropActivity.CLASS_INIT;
                Checks.checkNotNullParameter(imageCropActivity, "this$0");
                imageCropActivity.finish();
                return;
            case 2:
                Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) this.target;
                Intent intent = (Intent) obj;
                Sticker2ContentActivity.Companion companion2 = Sticker2ContentActivity.Companion;
                Checks.checkNotNullParameter(sticker2ContentActivity, "this$0");
                // This only records the result code and intent. The activity is not finished here,
                // so they are delivered whenever it later closes.
                sticker2ContentActivity.setResult(32768, intent);
                return;
            case 3:
                ThemeCategoryActivity themeCategoryActivity = (ThemeCategoryActivity) this.target;
                Boolean bool = (Boolean) obj;
                ThemeCategoryActivity.Companion companion3 = ThemeCategoryActivity.Companion;
                Checks.checkNotNullParameter(themeCategoryActivity, "this$0");
                RecyclerView recyclerView = ((ThemeCategoryBinding) themeCategoryActivity.binding).recyclerList;
                Checks.checkNotNullExpressionValue(recyclerView, "binding.recyclerList");
                // 8 is View.GONE, so true removes the list from layout and shows the loading view,
                // while false restores the list. A null value throws on unboxing.
                recyclerView.setVisibility(bool.booleanValue() ? 8 : 0);
                ((ThemeCategoryBinding) themeCategoryActivity.binding).loadingView.setLoadingVisible(bool);
                return;
            case 4:
                WallpaperResultActivity wallpaperResultActivity = (WallpaperResultActivity) this.target;
                List list = (List) obj;
                int i2 = WallpaperResultActivity.CLASS_INIT;
                Checks.checkNotNullParameter(wallpaperResultActivity, "this$0");
                Checks.checkNotNullExpressionValue(list, "changed");
                // Each element is an adapter position to rebind, and an empty list changes
                // nothing.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    RecyclerView.Adapter adapter = wallpaperResultActivity.wallpaperAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(intValue);
                    } else {
                        // Reached only when wallpaperAdapter was never set. The throw after the
                        // call ends the branch even if the call returns.
                        Checks.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                }
                return;
            case 5:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.target;
                String str2 = (String) obj;
                int i3 = ThemeContentActivity.CLASS_INIT;
                Checks.checkNotNullParameter(themeContentActivity, "this$0");
                // A null or blank string skips the avatar load and leaves the current image in
                // place.
                if (!(str2 == null || StringUtils.isBlank(str2))) {
                    Glide.with(themeContentActivity).asBitmap().load(str2).apply(new RequestOptions().placeholder(R.drawable.placeholder_avatar).centerCrop().error(R.drawable.placeholder_avatar).transform(new ThemeRequestListener(themeContentActivity))).into(((ThemeContentBinding) themeContentActivity.getBinding()).ivAvatar);
                    return;
                }
                return;
            case 6:
                DownloadProgressHolder downloadProgressHolder = (DownloadProgressHolder) this.target;
                Boolean bool2 = (Boolean) obj;
                DownloadProgressHolder.Companion companion4 = DownloadProgressHolder.Companion;
                Checks.checkNotNullParameter(downloadProgressHolder, "this$0");
                // The Boolean is not read, so every emission shows the long download-failed toast,
                // even when false is posted.
                Toast.makeText(downloadProgressHolder.requireActivity(), R.string.download_failed, 1).show();
                return;
            case 7:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                Boolean bool3 = (Boolean) obj;
                ThemeDetailActivity.Companion companion5 = ThemeDetailActivity.Companion;
                Checks.checkNotNullParameter(themeDetailActivity, "this$0");
                // The description, the completion mark and both action views are hidden before the
                // loading bar appears, so none of them shows beside the progress.
                AppCompatTextView appCompatTextView = ((ThemeDetailBinding) themeDetailActivity.getBinding()).descTV;
                Checks.checkNotNullExpressionValue(appCompatTextView, "binding.descTV");
                AppUtils.hide(appCompatTextView);
                AppCompatImageView appCompatImageView = ((ThemeDetailBinding) themeDetailActivity.getBinding()).ivDownloadComplete;
                Checks.checkNotNullExpressionValue(appCompatImageView, "binding.ivDownloadComplete");
                AppUtils.hide(appCompatImageView);
                AppCompatTextView appCompatTextView2 = ((ThemeDetailBinding) themeDetailActivity.getBinding()).tvAction;
                Checks.checkNotNullExpressionValue(appCompatTextView2, "binding.tvAction");
                AppUtils.hide(appCompatTextView2);
                AppCompatImageView appCompatImageView2 = ((ThemeDetailBinding) themeDetailActivity.getBinding()).tvDownload;
                Checks.checkNotNullExpressionValue(appCompatImageView2, "binding.tvDownload");
                AppUtils.hide(appCompatImageView2);
                View view = ((ThemeDetailBinding) themeDetailActivity.getBinding()).loadingBar;
                Checks.checkNotNullExpressionValue(view, "binding.loadingBar");
                view.setVisibility(0);
                DownloadProgressHolder.Companion companion6 = DownloadProgressHolder.Companion;
                // A new dialog instance with empty arguments is created on every emission and
                // shown under the activity's tag.
                Bundle bundle = new Bundle();
                DownloadProgressHolder downloadProgressHolder2 = new DownloadProgressHolder();
                downloadProgressHolder2.setArguments(bundle);
                FragmentManager supportFragmentManager = themeDetailActivity.getSupportFragmentManager();
                Checks.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                downloadProgressHolder2.showDialog(supportFragmentManager, "ThemeDetailActivity");
                return;
            default:
                // Reached for every kind not matched above, including negative values.
                TryoutKeyboardActivity tryoutKeyboardActivity = (TryoutKeyboardActivity) this.target;
                Boolean bool4 = (Boolean) obj;
                Checks.checkNotNullParameter(tryoutKeyboardActivity, "this$0");
                Checks.checkNotNullExpressionValue(bool4, "it");
                // Only true brings up the keyboard. False leaves it as it is, and null has already
                // thrown at the check above.
                if (bool4.booleanValue()) {
                    tryoutKeyboardActivity.checkKeyboardEnabled();
                    return;
                }
                return;
        }
    }

    /**
     * The argument order is target first, then kind.
     */
    public ViewStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
