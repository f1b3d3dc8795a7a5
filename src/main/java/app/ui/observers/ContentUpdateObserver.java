/*
 * Pushes values from observed sources into one of several screens, picked by the type code given
 * at construction. Codes 0 to 7 each pick a named screen, and any other code falls through to the
 * tryout keyboard branch. Each branch casts both the target and the emitted value to fixed types
 * without checking them first. The caller must therefore pair each type with a matching target and
 * value source. Apart from the two final fields, nothing is kept between calls, so every onChanged
 * call acts only on the value it receives.
 */
package app.ui.observers;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ad.manager.BaseAdManager;
import ads.WallpaperAdManager;
import common.ProgressUpdater;
import databinding.CoolFontBinding;
import databinding.EmoticonContentBinding;
import databinding.ProgressItemBinding;
import databinding.SoundContentBinding;
import databinding.ThemeContentBinding;
import wallpaper.WallpaperDetailModel;
import diy.DiyThemeInfo;
import download.DownloadProgressHolder;
import emoticon.EmoticonAdapter;
import themecategory.ThemeCategoryActivity;
import themeapply.DiyThemeApplyHelper;
import themelist.ThemeListAdapter;
import tryout.TryoutKeyboardViewModel;

/**
 * One instance serves one screen and one source, and its type and target cannot change after
 * construction.
 */
public final class ContentUpdateObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 7 each pick a named screen, and any other number
     * reaches the default branch.
     */
    public final int type;

    /**
     * The screen the branch casts to, so its class must match the branch that type selects or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public ContentUpdateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Each case casts value to the type its source emits; a source of a different type makes
        // that cast throw.
        switch (type) {
            case 0:
                ZalleRioContentActivity zalleRioActivity = (ZalleRioContentActivity) target;
                String title = (String) value;
                ZalleRioContentActivity.Companion companion = ZalleRioContentActivity.Companion;
                Intrinsics.checkNotNullParameter(zalleRioActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(title, "content");
                // A blank or whitespace-only title leaves the current preview text in place, so
                // only non-blank text replaces it.
                if (!kotlin.text.StringsKt.isBlank(title)) {
                    ((CoolFontBinding) zalleRioActivity.getBinding()).tvPreview.setText(title);
                }
                break;
            case 1:
                EmoticonContentActivity emoticonActivity = (EmoticonContentActivity) target;
                ArrayList emoticons = (ArrayList) value;
                EmoticonContentActivity.Companion emoticonCompanion = EmoticonContentActivity.Companion;
                Intrinsics.checkNotNullParameter(emoticonActivity, "this$0");
                // A null or empty list changes nothing. Otherwise the gray background is set and a
                // new adapter is built on each call instead of updating the old one.
                if (!(emoticons == null || emoticons.isEmpty())) {
                    ((EmoticonContentBinding) emoticonActivity.getBinding()).listContainer.setBackgroundResource(
                            R.drawable.bg_gray_corners_12dp);
                    ((EmoticonContentBinding) emoticonActivity.getBinding()).emoticonList.setAdapter(
                            new EmoticonAdapter(emoticonActivity, emoticons));
                }
                break;
            case 2:
                SoundContentActivity soundActivity = (SoundContentActivity) target;
                String previewUrl = (String) value;
                int soundRequestCode = SoundContentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(soundActivity, "this$0");
                // The same color resource fills ivPreview while the image loads and when loading
                // fails. centerCrop then scales the loaded image to fill the view.
                RequestBuilder request = Glide.with(soundActivity).load(previewUrl).placeholder(R.color.item_default_background).error(R.color.item_default_background);
                RequestOptions options = new RequestOptions();
                request.apply(options.centerCrop()).into(((SoundContentBinding) soundActivity.getBinding()).ivPreview);
                break;
            case 3:
                DiyThemeSaveActivity diyActivity = (DiyThemeSaveActivity) target;
                Boolean finish = (Boolean) value;
                int diyRequestCode = DiyThemeSaveActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(diyActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(finish, "exit");
                // The flag only decides whether the theme is applied first, because the activity
                // finishes whether it is true or false.
                if (finish.booleanValue()) {
                    DiyThemeInfo themeInfo = diyActivity.getViewModel().themeInfo;
                    // A missing theme info or name becomes an empty string, so applyTheme is never
                    // passed a null name.
                    String themeData = themeInfo == null ? null : themeInfo.themeName;
                    String fallback = "";
                    if (themeData == null) {
                        themeData = "";
                    }
                    String versionId = null;
                    if (themeInfo != null) {
                        // The config timestamp, as a string, becomes the version id; with no theme
                        // info the empty fallback is passed instead.
                        versionId = String.valueOf(themeInfo.config.timeStamp);
                    }
                    // Only when applyTheme returns true is the tryout screen started and
                    // returnOnFinish cleared, and both happen before finish.
                    if (DiyThemeApplyHelper.applyTheme(diyActivity, "diy", themeData,
                            versionId != null ? versionId : fallback)) {
                        diyActivity.startActivity(TryoutKeyboardActivity.intentFactory.createThemeIntent(
                                diyActivity, "diy", themeInfo));
                        diyActivity.returnOnFinish = false;
                    }
                }
                // Runs on every call to this branch, whatever the flag and whatever applyTheme
                // returned.
                diyActivity.finish();
                break;
            case 4:
                WallpaperDetailActivity wallpaperActivity = (WallpaperDetailActivity) target;
                Boolean isInit = (Boolean) value;
                WallpaperDetailActivity.Companion wallpaperCompanion = WallpaperDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
                WallpaperDetailModel detailModel = wallpaperActivity.getViewModel();
                Objects.requireNonNull(detailModel);
                // The view model's ad listener is added before load is called, so it is registered
                // when loading starts.
                WallpaperAdManager.INSTANCE.addListener(detailModel.adListener);
                WallpaperAdManager.INSTANCE.load(wallpaperActivity, null);
                break;
            case 5:
                ThemeCategoryActivity categoryActivity = (ThemeCategoryActivity) target;
                List items = (List) value;
                ThemeCategoryActivity.Companion categoryCompanion = ThemeCategoryActivity.Companion;
                Intrinsics.checkNotNullParameter(categoryActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(items, "it");
                // Replaces the adapter's whole list with the emitted one and redraws every row; an
                // empty list clears the screen.
                ThemeListAdapter themeListAdapter = categoryActivity.adapter;
                Objects.requireNonNull(themeListAdapter);
                themeListAdapter.items.clear();
                themeListAdapter.items.addAll(items);
                themeListAdapter.notifyDataSetChanged();
                break;
            case 6:
                ThemeContentActivity themeActivity = (ThemeContentActivity) target;
                Long size = (Long) value;
                int themeRequestCode = ThemeContentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(size, "size");
                // Zero or negative sizes leave the size label as it was, so it is only shown for a
                // positive byte count.
                if (size.longValue() > 0) {
                    TextView textView = ((ThemeContentBinding) themeActivity.getBinding()).tvDownloadSize;
                    String string = themeActivity.getString(R.string.theme_download_size,
                            Float.valueOf(((float) size.longValue()) / 1048576f));
                    textView.setText(string);
                    ((ThemeContentBinding) themeActivity.getBinding()).tvDownloadSize.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                DownloadProgressHolder progressHolder = (DownloadProgressHolder) target;
                Integer progress = (Integer) value;
                DownloadProgressHolder.Companion holderCompanion = DownloadProgressHolder.Companion;
                Intrinsics.checkNotNullParameter(progressHolder, "this$0");
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // Only 0 to 100 inclusive is shown, so -1 and 101 leave the bar and label
                // unchanged.
                if (!(progress.intValue() < 0 || progress.intValue() >= 101)) {
                    ProgressItemBinding progressItemBinding = progressHolder.binding;
                    Intrinsics.checkNotNull(progressItemBinding);
                    progressItemBinding.progressBar.setProgress(progress.intValue());
                    ProgressItemBinding progressItemBinding2 = progressHolder.binding;
                    Intrinsics.checkNotNull(progressItemBinding2);
                    // The label is the raw number plus a percent sign, so 42 shows as "42%".
                    progressItemBinding2.tvProgress.setText(progress + "%");
                }
                break;
            // Every type outside 0 to 7 lands here, so the target must be a TryoutKeyboardActivity
            // and the value an Integer or null.
            default:
                TryoutKeyboardActivity tryoutActivity = (TryoutKeyboardActivity) target;
                Integer index = (Integer) value;
                TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
                Intrinsics.checkNotNullParameter(tryoutActivity, "this$0");
                // A null index does nothing. Otherwise ProgressUpdater is handed to the activity's
                // main executor, so it runs on the main thread.
                if (index != null) {
                    index.intValue();
                    TryoutKeyboardViewModel viewModel = tryoutActivity.getViewModel();
                    Objects.requireNonNull(viewModel);
                    ContextCompat.getMainExecutor(tryoutActivity).execute(new ProgressUpdater(tryoutActivity, viewModel, index));
                }
                break;
        }
    }
}
