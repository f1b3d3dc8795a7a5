/*
 * Reacts to state values for several screens: applying a font style, emoticon download states, a
 * sound enabled flag, DIY previews, sticker progress and rewarded wallpaper ads. It also handles
 * settings load status, opening a theme tryout and the theme detail loading bar. As in the other
 * observers here, the type set at construction picks one branch. That branch casts target and
 * value, then updates views or starts another activity. Two branches leave the screen: case 0 on
 * true, and case 7 on any non-blank package name, each starting a new activity and then finishing
 * the current one. Any code outside 0 to 7 reaches the loading bar branch.
 */
package app.ui.observers;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.jvm.internal.Intrinsics;

import ad.manager.BaseAdManager;
import ads.WallpaperAdManager;
import analytics.Analytics;
import common.LoadState;
import databinding.EmoticonContentBinding;
import databinding.LoadingStateBinding;
import databinding.SoundContentBinding;
import databinding.Sticker2ContentBinding;
import databinding.ThemeDetailBinding;
import home.AppSettingsFragment;
import preview.PreviewHolder;
import ui.emoticon.viewmodel.EmoticonDownloadState;

/**
 * One instance per screen and source, with the branch fixed by type at construction.
 */
public final class ViewStateObserver implements Observer {
    public final int type;

    public final Object target;

    /**
     * Arguments come in as target then type and are stored unchanged.
     */
    public ViewStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Only the sticker branch sets this; in the theme branch it stays false, so that early
        // return depends on the package name alone.
        boolean inRange = false;
        switch (type) {
            case 0:
                ZalleRioContentActivity zalleRioActivity = (ZalleRioContentActivity) target;
                Boolean applied = (Boolean) value;
                ZalleRioContentActivity.Companion zalleRioCompanion = ZalleRioContentActivity.Companion;
                Intrinsics.checkNotNullParameter(zalleRioActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(applied, "applied");
                // Only true acts; false leaves the screen open and unchanged.
                if (applied) {
                    // The intent carries an empty name and no theme info and is then tagged with
                    // tryout type 9. returnOnFinish is cleared before finish runs.
                    Intent intent = TryoutKeyboardActivity.intentFactory.createThemeIntent(zalleRioActivity,
                            "", null);
                    intent.putExtra("key_tryout_type", 9);
                    zalleRioActivity.startActivity(intent);
                    zalleRioActivity.returnOnFinish = false;
                    zalleRioActivity.finish();
                }
                break;
            case 1:
                EmoticonContentActivity emoticonActivity = (EmoticonContentActivity) target;
                EmoticonDownloadState state = (EmoticonDownloadState) value;
                EmoticonContentActivity.Companion emoticonCompanion = EmoticonContentActivity.Companion;
                Intrinsics.checkNotNullParameter(emoticonActivity, "this$0");
                // A null state maps to -1 and changes nothing. Cases 1 to 3 show exactly one of
                // the download button, unlock button and progress layout.
                switch (state == null ? -1 : EmoticonContentActivity.WhenMappings.$SwitchMap$ui$emoticon$viewmodel$EmoticonDownloadState[state.ordinal()]) {
                    case 1:
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).btnDownload.setVisibility(View.VISIBLE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).progressLayout.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).btnUnlock.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).setDownloaded(false);
                        break;
                    case 2:
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).btnUnlock.setVisibility(View.VISIBLE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).progressLayout.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).btnDownload.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).setDownloaded(false);
                        break;
                    case 3:
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).progressLayout.setVisibility(View.VISIBLE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).btnDownload.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).btnUnlock.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).setDownloaded(false);
                        break;
                    // The downloaded state also hides the ad container and restyles the list. No
                    // other branch restores these, so a later state leaves them as set here.
                    // Header and footer are made INVISIBLE, so they keep their space, unlike views
                    // set to GONE.
                    case 4:
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).setDownloaded(true);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).progressLayout.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).btnUnlock.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).btnDownload.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).adContainer.setVisibility(View.GONE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).emoticonList.setBackgroundResource(
                                R.drawable.bg_gray_border_corners_12dp);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).headerView.setVisibility(View.INVISIBLE);
                        ((EmoticonContentBinding) emoticonActivity.getBinding()).footerView.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                SoundContentActivity soundActivity = (SoundContentActivity) target;
                Boolean enabled = (Boolean) value;
                int soundRequestCode = SoundContentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(soundActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
                // False does not hide the label, so once shown it stays visible.
                if (enabled) {
                    ((SoundContentBinding) soundActivity.getBinding()).tvEnabled.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                DiyThemeSaveActivity diyActivity = (DiyThemeSaveActivity) target;
                Drawable drawable = (Drawable) value;
                int diyRequestCode = DiyThemeSaveActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(diyActivity, "this$0");
                // Only bitmap drawables reach the preview, so null and other drawable types are
                // ignored.
                if (drawable != null && (drawable instanceof BitmapDrawable)) {
                    PreviewHolder previewHolder = diyActivity.mPreviewHolder;
                    // An unset mPreviewHolder throws an uninitialized property exception rather
                    // than skipping the update.
                    if (previewHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                        throw null;
                    }
                    previewHolder.setPreviewBitmap(((BitmapDrawable) drawable).getBitmap());
                }
                break;
            case 4:
                Sticker2ContentActivity stickerActivity = (Sticker2ContentActivity) target;
                Integer progress = (Integer) value;
                Sticker2ContentActivity.Companion stickerCompanion = Sticker2ContentActivity.Companion;
                Intrinsics.checkNotNullParameter(stickerActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // Same inclusive 0 to 100 range as the other progress branches, so 101 is neither
                // drawn nor counted as complete.
                if (!(progress.intValue() < 0 || progress.intValue() >= 101)) {
                    inRange = true;
                }
                if (inRange) {
                    ((Sticker2ContentBinding) stickerActivity.getBinding()).setProgress(progress);
                    ((Sticker2ContentBinding) stickerActivity.getBinding()).setProgressText(progress + "%");
                }
                int intValue = progress.intValue();
                // Exactly 100 shows apply, and nothing in this observer hides it again.
                if (intValue == 100) {
                    ((Sticker2ContentBinding) stickerActivity.getBinding()).btnApply.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                WallpaperDetailActivity wallpaperActivity = (WallpaperDetailActivity) target;
                Boolean isInit = (Boolean) value;
                WallpaperDetailActivity.Companion wallpaperCompanion = WallpaperDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
                // Show the rewarded ad when it is ready, otherwise start loading it.
                if (WallpaperAdManager.INSTANCE.isLoaded()) {
                    WallpaperAdManager.INSTANCE.show(wallpaperActivity);
                } else {
                    // The pending flag is set before load is called, so the view model records the
                    // request while no ad is ready.
                    wallpaperActivity.getViewModel().rewardPending = true;
                    WallpaperAdManager.INSTANCE.load(wallpaperActivity, null);
                    // setValue on this LiveData has to run on the main thread, which holds when
                    // the observer is called on it.
                    wallpaperActivity.getActivityViewModel().loading.setValue(Boolean.TRUE);
                }
                // The click is logged on both paths, whether the ad was shown or load was started.
                Analytics.logEvent(wallpaperActivity.getApplicationContext(), "wallpaper_detail_page", "reward_click",
                        wallpaperActivity.getTrackExtra());
                break;
            case 6:
                AppSettingsFragment settingsFragment = (AppSettingsFragment) target;
                LoadState loadState = (LoadState) value;
                AppSettingsFragment.AppSettingsFragmentCompanion settingsCompanion = AppSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                LoadingStateBinding loadingStateBinding = (LoadingStateBinding) settingsFragment.binding;
                Intrinsics.checkNotNull(loadingStateBinding);
                // Error and loading are both cleared first, so each state starts from a blank
                // status view and at most one of them is shown afterward.
                loadingStateBinding.statusView.setErrorVisible(false);
                LoadingStateBinding loadingStateBinding2 = (LoadingStateBinding) settingsFragment.binding;
                Intrinsics.checkNotNull(loadingStateBinding2);
                loadingStateBinding2.statusView.setLoadingVisible(false);
                // A null state maps to -1. Table position 1 shows loading, 2 shows the error, and
                // anything else leaves both hidden.
                int stateIndex = loadState == null ? -1 : AppSettingsFragment.WhenMappings.$SwitchMap$common$LoadState[loadState.ordinal()];
                if (stateIndex != 1) {
                    if (stateIndex == 2) {
                        LoadingStateBinding loadingStateBinding3 = (LoadingStateBinding) settingsFragment.binding;
                        Intrinsics.checkNotNull(loadingStateBinding3);
                        loadingStateBinding3.statusView.setErrorVisible(true);
                    }
                    break;
                } else {
                    LoadingStateBinding loadingStateBinding4 = (LoadingStateBinding) settingsFragment.binding;
                    Intrinsics.checkNotNull(loadingStateBinding4);
                    loadingStateBinding4.statusView.setLoadingVisible(true);
                }
                break;
            case 7:
                ThemeContentActivity themeActivity = (ThemeContentActivity) target;
                String themePackage = (String) value;
                int themeRequestCode = ThemeContentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                // A null, empty or whitespace-only package name returns without opening anything.
                if ((themePackage == null || kotlin.text.StringsKt.isBlank(themePackage)) ? true : inRange) {
                    return;
                }
                // True only when the intent's category extra equals the localized title string; a
                // missing extra gives false.
                boolean locked = Intrinsics.areEqual(
                        themeActivity.getIntent().getStringExtra("key_category_name"),
                        themeActivity.getString(R.string.title_category_foryou)
                );
                // Name, locked flag and index -1 go with the intent on every launch from this
                // branch.
                Intent intent = new Intent(themeActivity, KeyboardTryActivity.class);
                intent.putExtra("type", "theme");
                intent.putExtra("name", themePackage);
                intent.putExtra("key_locked", locked);
                intent.putExtra("index", -1);
                themeActivity.startActivity(intent);
                // Finishes right after starting the tryout screen, so this screen does not stay
                // open behind it.
                themeActivity.finish();
                break;
            default:
                // Any type outside 0 to 7 expects a ThemeDetailActivity and a non-null Boolean.
                ThemeDetailActivity detailActivity = (ThemeDetailActivity) target;
                Boolean isLoading = (Boolean) value;
                ThemeDetailActivity.Companion detailCompanion = ThemeDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                View loadingBar = ((ThemeDetailBinding) detailActivity.getBinding()).loadingBar;
                Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                // A null Boolean fails here, before the bar's visibility is touched.
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                // True shows the bar. False removes it from layout.
                loadingBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
