/*
 * Moves progress numbers, apply status, changed wallpaper positions, theme download states and
 * loaded native ads from observed sources into screens. The type code set at construction picks
 * the branch. Codes 0 to 2 share one progress pattern across three content screens, and 3 toggles
 * the DIY save controls. Code 4 redraws wallpaper rows, 5 drives the theme download controls, and
 * any other code places a native ad into the tryout list. Each branch casts target and value to
 * fixed types, so the type chosen must match both the screen and what its source emits.
 */
package app.ui.observers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.data.model.NativeAdItemData;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import adapter.NativeAdAdapter;
import app.util2.AppUtils;
import app.wallpaper.WallpaperFragment;
import databinding.CoolFontBinding;
import databinding.EmoticonContentBinding;
import databinding.SoundContentBinding;
import databinding.ThemeContentBinding;
import diyapply.DiyApplyStatus;
import download.ThemeDownloadState;
import nativeads.LoadedNativeAd;

/**
 * One observer per screen and source; type and target are fixed once constructed.
 */
public final class ProgressStateObserver implements Observer {
    /**
     * Branch selector: 0 to 5 pick named screens, and any other value reaches the native ad
     * branch.
     */
    public final int type;

    /**
     * Screen or fragment that the selected branch casts to; a mismatch throws ClassCastException.
     */
    public final Object target;

    public ProgressStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Starts false on every call. Branches 0 to 2 set it only for progress from 0 to 100, and
        // the other branches never read it.
        boolean inRange = false;
        switch (type) {
            case 0:
                ZalleRioContentActivity zalleRioActivity = (ZalleRioContentActivity) target;
                Integer progress = (Integer) value;
                ZalleRioContentActivity.Companion companion = ZalleRioContentActivity.Companion;
                Intrinsics.checkNotNullParameter(zalleRioActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // The bounds are inclusive, so 0 and 100 pass while -1 and 101 are dropped; 57
                // sets the bar to 57 and the text to "57%".
                if (!(progress.intValue() < 0 || progress.intValue() >= 101)) {
                    inRange = true;
                }
                if (inRange) {
                    ((CoolFontBinding) zalleRioActivity.getBinding()).setProgress(progress);
                    ((CoolFontBinding) zalleRioActivity.getBinding()).setProgressText(progress + "%");
                }
                // The apply button appears only at exactly 100. No branch here hides it again, so
                // a lower value that arrives later leaves it shown.
                if (progress.intValue() == 100) {
                    ((CoolFontBinding) zalleRioActivity.getBinding()).btnApply.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                EmoticonContentActivity emoticonActivity = (EmoticonContentActivity) target;
                Integer emoticonProgress = (Integer) value;
                EmoticonContentActivity.Companion emoticonCompanion = EmoticonContentActivity.Companion;
                Intrinsics.checkNotNullParameter(emoticonActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(emoticonProgress, "progress");
                // Same 0 to 100 rule and apply-at-100 rule as the branch above, applied to the
                // emoticon screen.
                if (!(emoticonProgress.intValue() < 0 || emoticonProgress.intValue() >= 101)) {
                    inRange = true;
                }
                if (inRange) {
                    ((EmoticonContentBinding) emoticonActivity.getBinding()).setProgress(emoticonProgress);
                    ((EmoticonContentBinding) emoticonActivity.getBinding()).setProgressText(emoticonProgress + "%");
                }
                // As above, reaching 100 makes apply visible for good as far as this observer is
                // concerned.
                if (emoticonProgress.intValue() == 100) {
                    ((EmoticonContentBinding) emoticonActivity.getBinding()).btnApply.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                SoundContentActivity soundActivity = (SoundContentActivity) target;
                Integer soundProgress = (Integer) value;
                int soundRequestCode = SoundContentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(soundActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(soundProgress, "progress");
                // Same range rule on the sound screen binding; out-of-range values skip the bar
                // but still reach the 100 check below.
                if (!(soundProgress.intValue() < 0 || soundProgress.intValue() >= 101)) {
                    inRange = true;
                }
                if (inRange) {
                    ((SoundContentBinding) soundActivity.getBinding()).setProgress(soundProgress);
                    ((SoundContentBinding) soundActivity.getBinding()).setProgressText(soundProgress + "%");
                }
                // Only exactly 100 shows apply; values above 100 are neither drawn nor show the
                // button.
                if (soundProgress.intValue() == 100) {
                    ((SoundContentBinding) soundActivity.getBinding()).btnApply.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                DiyThemeSaveActivity diyActivity = (DiyThemeSaveActivity) target;
                DiyApplyStatus status = (DiyApplyStatus) value;
                int diyRequestCode = DiyThemeSaveActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(diyActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(status, "status");
                // APPLY shows the apply label and hides the ad background and unlock label. Any
                // other status does the reverse, and the loading bar is hidden in both.
                if (status == DiyApplyStatus.APPLY) {
                    View applyView = diyActivity.getBinding().tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(applyView, "binding.tvDiyThemeSaveApply");
                    applyView.setVisibility(View.VISIBLE);
                    View adView = diyActivity.getBinding().bgAdView;
                    Intrinsics.checkNotNullExpressionValue(adView, "binding.bgAdView");
                    AppUtils.hide(adView);
                    AppCompatTextView adUnlockView = diyActivity.getBinding().tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(adUnlockView, "binding.tvAdUnlock");
                    AppUtils.hide(adUnlockView);
                    ProgressBar progressBar = diyActivity.getBinding().loadingIV;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingIV");
                    AppUtils.hide(progressBar);
                } else {
                    AppCompatTextView applyView = diyActivity.getBinding().tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(applyView, "binding.tvDiyThemeSaveApply");
                    AppUtils.hide(applyView);
                    ProgressBar progressBar = diyActivity.getBinding().loadingIV;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingIV");
                    AppUtils.hide(progressBar);
                    View adView = diyActivity.getBinding().bgAdView;
                    Intrinsics.checkNotNullExpressionValue(adView, "binding.bgAdView");
                    adView.setVisibility(View.VISIBLE);
                    View adUnlockView = diyActivity.getBinding().tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(adUnlockView, "binding.tvAdUnlock");
                    adUnlockView.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                WallpaperFragment wallpaperFragment = (WallpaperFragment) target;
                List<Number> changed = (List) value;
                WallpaperFragment.Companion wallpaperCompanion = WallpaperFragment.Companion;
                Intrinsics.checkNotNullParameter(wallpaperFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(changed, "changed");
                // Each number is an adapter position to redraw on its own; an empty list changes
                // nothing.
                for (Number num : changed) {
                    int position = num.intValue();
                    RecyclerView.Adapter<?> adapter = wallpaperFragment.wallpaperAdapter;
                    // If wallpaperAdapter was never set, the Kotlin runtime throws an
                    // uninitialized property exception, so this must not fire before the fragment
                    // creates its adapter.
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                }
                break;
            case 5:
                ThemeContentActivity themeActivity = (ThemeContentActivity) target;
                ThemeDownloadState themeDownloadState = (ThemeDownloadState) value;
                int themeRequestCode = ThemeContentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                // A null state maps to -1, which matches no case and leaves every view as it was.
                // Other states go through the activity's WhenMappings table, so the case numbers
                // are table positions, not ordinals.
                switch (themeDownloadState == null ? -1 : ThemeContentActivity.WhenMappings.$SwitchMap$download$ThemeDownloadState[themeDownloadState.ordinal()]) {
                    // Cases 1 to 3 each show exactly one of the download button, unlock button and
                    // progress layout, and clear both downloaded and loading.
                    case 1:
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(View.VISIBLE);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        break;
                    case 2:
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(View.VISIBLE);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        break;
                    case 3:
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(View.VISIBLE);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        break;
                    // The downloaded case also hides the ad container, tips, size label and
                    // content background, and none of the cases here shows them again.
                    case 4:
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(true);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).adContainer.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).tipsView.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).tvDownloadSize.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).contentLayout.setBackground(null);
                        break;
                    // Like case 3 it shows the progress layout, but it sets loading first and
                    // leaves the other views as in that case.
                    case 5:
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(View.VISIBLE);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        break;
                    // The only case that sets loading to true; all three controls are hidden while
                    // it holds.
                    case 6:
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(true);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        break;
                }
                break;
            default:
                // Any type other than 0 to 5 expects a Pair holding a position and a loaded ad for
                // the tryout screen's native ad list.
                TryoutKeyboardActivity tryoutActivity = (TryoutKeyboardActivity) target;
                kotlin.Pair pair = (kotlin.Pair) value;
                TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
                Intrinsics.checkNotNullParameter(tryoutActivity, "this$0");
                NativeAdAdapter nativeAdAdapter = tryoutActivity.adapter;
                int adPosition = ((Number) pair.getFirst()).intValue();
                LoadedNativeAd nativeAd = (LoadedNativeAd) pair.getSecond();
                // A null adapter throws NullPointerException here, before the position is checked.
                Objects.requireNonNull(nativeAdAdapter);
                Intrinsics.checkNotNullParameter(nativeAd, "ad");
                // Replace the placeholder item only when the position is inside the list.
                if (adPosition >= 0 && adPosition <= kotlin.collections.CollectionsKt.getLastIndex(nativeAdAdapter.items)) {
                    // set replaces the item in place, so the list size stays the same and only
                    // that row redraws. In a 10-item list position 3 is updated, while 10 or -1 is
                    // skipped.
                    nativeAdAdapter.items.set(adPosition, new NativeAdItemData(nativeAd));
                    nativeAdAdapter.notifyItemChanged(adPosition);
                }
                break;
        }
    }
}
