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
import databinding.DiyThemeSaveBinding;
import databinding.EmoticonContentBinding;
import databinding.SoundContentBinding;
import databinding.ThemeContentBinding;
import diyapply.DiyApplyStatus;
import download.ThemeDownloadState;
import nativeads.LoadedNativeAd;

/**
 * Same dispatch scheme as the other observers, keyed by `type`. Unlisted types fall to the default
 * branch, which expects a TryoutKeyboardActivity and a pair value.
 */
public final class ProgressStateObserver implements Observer {
    public final int type;

    public final Object target;

    public ProgressStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean inRange = false;
        switch (type) {
            case 0:
                ZalleRioContentActivity zalleRioActivity = (ZalleRioContentActivity) target;
                Integer it = (Integer) obj;
                ZalleRioContentActivity.Companion companion = ZalleRioContentActivity.Companion;
                Intrinsics.checkNotNullParameter(zalleRioActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "progress");
                // Accepts 0 to 100 inclusive. For example, -1 or 101 leaves the last shown
                // progress and text unchanged.
                if (!(it.intValue() < 0 || it.intValue() >= 101)) {
                    inRange = true;
                }
                if (inRange) {
                    ((CoolFontBinding) zalleRioActivity.getBinding()).setProgress(it);
                    ((CoolFontBinding) zalleRioActivity.getBinding()).setProgressText(it + "%");
                }
                int intValue = it.intValue();
                // The apply button appears only at exactly 100 and is never hidden here.
                if (intValue == 100) {
                    ((CoolFontBinding) zalleRioActivity.getBinding()).btnApply.setVisibility(0);
                }
                break;
            case 1:
                EmoticonContentActivity emoticonActivity = (EmoticonContentActivity) target;
                Integer emoticonProgress = (Integer) obj;
                EmoticonContentActivity.Companion emoticonCompanion = EmoticonContentActivity.Companion;
                Intrinsics.checkNotNullParameter(emoticonActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(emoticonProgress, "progress");
                // Same 0 to 100 rule as the cool font branch.
                if (!(emoticonProgress.intValue() < 0 || emoticonProgress.intValue() >= 101)) {
                    inRange = true;
                }
                if (inRange) {
                    ((EmoticonContentBinding) emoticonActivity.getBinding()).setProgress(emoticonProgress);
                    ((EmoticonContentBinding) emoticonActivity.getBinding()).setProgressText(emoticonProgress + "%");
                }
                int intValue2 = emoticonProgress.intValue();
                // As above, the apply button appears only at exactly 100.
                if (intValue2 == 100) {
                    ((EmoticonContentBinding) emoticonActivity.getBinding()).btnApply.setVisibility(0);
                }
                break;
            case 2:
                SoundContentActivity soundActivity = (SoundContentActivity) target;
                Integer soundProgress = (Integer) obj;
                int soundRequestCode = SoundContentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(soundActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(soundProgress, "progress");
                // Same 0 to 100 rule. Out-of-range values skip the text update.
                if (!(soundProgress.intValue() < 0 || soundProgress.intValue() >= 101)) {
                    inRange = true;
                }
                if (inRange) {
                    ((SoundContentBinding) soundActivity.getBinding()).setProgress(soundProgress);
                    ((SoundContentBinding) soundActivity.getBinding()).setProgressText(soundProgress + "%");
                }
                int intValue3 = soundProgress.intValue();
                // As above, the apply button appears only at exactly 100.
                if (intValue3 == 100) {
                    ((SoundContentBinding) soundActivity.getBinding()).btnApply.setVisibility(0);
                }
                break;
            case 3:
                DiyThemeSaveActivity diyActivity = (DiyThemeSaveActivity) target;
                DiyApplyStatus status = (DiyApplyStatus) obj;
                int diyRequestCode = DiyThemeSaveActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(diyActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(status, "status");
                // Only APPLY shows the apply button. Every other status shows the ad unlock views
                // instead. Both branches set all four views, so switching status back and forth
                // leaves nothing from the previous state.
                if (status == DiyApplyStatus.APPLY) {
                    View applyView = ((DiyThemeSaveBinding) diyActivity.getBinding()).tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(applyView, "binding.tvDiyThemeSaveApply");
                    applyView.setVisibility(0);
                    View view = ((DiyThemeSaveBinding) diyActivity.getBinding()).bgAdView;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.bgAdView");
                    AppUtils.hide(view);
                    AppCompatTextView appCompatTextView2 = ((DiyThemeSaveBinding) diyActivity.getBinding()).tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvAdUnlock");
                    AppUtils.hide(appCompatTextView2);
                    ProgressBar progressBar = ((DiyThemeSaveBinding) diyActivity.getBinding()).loadingIV;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingIV");
                    AppUtils.hide(progressBar);
                } else {
                    AppCompatTextView appCompatTextView3 = ((DiyThemeSaveBinding) diyActivity.getBinding()).tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvDiyThemeSaveApply");
                    AppUtils.hide(appCompatTextView3);
                    ProgressBar progressBar2 = ((DiyThemeSaveBinding) diyActivity.getBinding()).loadingIV;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.loadingIV");
                    AppUtils.hide(progressBar2);
                    View view2 = ((DiyThemeSaveBinding) diyActivity.getBinding()).bgAdView;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.bgAdView");
                    view2.setVisibility(0);
                    View view3 = ((DiyThemeSaveBinding) diyActivity.getBinding()).tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.tvAdUnlock");
                    view3.setVisibility(0);
                }
                break;
            case 4:
                WallpaperFragment wallpaperFragment = (WallpaperFragment) target;
                List<Number> changed = (List) obj;
                WallpaperFragment.Companion wallpaperCompanion = WallpaperFragment.Companion;
                Intrinsics.checkNotNullParameter(wallpaperFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(changed, "changed");
                // Each listed position is refreshed on its own. An empty list does nothing. With a
                // non-empty list, wallpaperAdapter must already be set, or the first position ends
                // in `throw null`.
                for (Number num : changed) {
                    int position = num.intValue();
                    RecyclerView.Adapter<?> adapter = wallpaperFragment.wallpaperAdapter;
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
                ThemeDownloadState themeDownloadState = (ThemeDownloadState) obj;
                int themeRequestCode = ThemeContentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                // A null state maps to -1, and unmapped constants read as 0. Neither matches a
                // case, so the views keep their previous state.
                switch (themeDownloadState == null ? -1 : ThemeContentActivity.WhenMappings.$SwitchMap$download$ThemeDownloadState[themeDownloadState.ordinal()]) {
                    case 1:
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(0);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        break;
                    case 2:
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(0);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        break;
                    // States 3 and 5 both show only the progress layout. State 6 instead hides all
                    // three and sets loading to true.
                    case 3:
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(0);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        break;
                    // The downloaded state also hides the ad, tips and size label and clears the
                    // content background. No other branch restores them.
                    case 4:
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(true);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).adContainer.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).tipsView.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).tvDownloadSize.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).contentLayout.setBackground(null);
                        break;
                    case 5:
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(false);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(0);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        break;
                    case 6:
                        ((ThemeContentBinding) themeActivity.getBinding()).setLoading(true);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnDownload.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).btnUnlock.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).progressLayout.setVisibility(8);
                        ((ThemeContentBinding) themeActivity.getBinding()).setDownloaded(false);
                        break;
                }
                break;
            default:
                TryoutKeyboardActivity tryoutActivity = (TryoutKeyboardActivity) target;
                // The pair's first component must be a Number, used as the position. The second
                // must be a LoadedNativeAd.
                kotlin.Pair pair = (kotlin.Pair) obj;
                TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
                Intrinsics.checkNotNullParameter(tryoutActivity, "this$0");
                NativeAdAdapter nativeAdAdapter = tryoutActivity.adapter;
                int adPosition = ((Number) pair.getFirst()).intValue();
                LoadedNativeAd nativeAd = (LoadedNativeAd) pair.getSecond();
                // A null adapter throws NullPointerException before the list is touched.
                Objects.requireNonNull(nativeAdAdapter);
                Intrinsics.checkNotNullParameter(nativeAd, "ad");
                // Replace the placeholder item only when the position is inside the list.
                if (adPosition >= 0 && adPosition <= kotlin.collections.CollectionsKt.getLastIndex(nativeAdAdapter.items)) {
                    // set replaces one entry and keeps the list size. That is why a change notice
                    // is used rather than an insert.
                    nativeAdAdapter.items.set(adPosition, new NativeAdItemData(nativeAd));
                    nativeAdAdapter.notifyItemChanged(adPosition);
                }
                break;
        }
    }
}
