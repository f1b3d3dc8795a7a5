/*
 * Shows two keyboard preview cards, WA and TG, each either locked behind a rewarded ad or unlocked
 * with an apply button. bindClickListeners registers the fragment on the shared RewardAdManager,
 * and onDestroyView removes it. Ad load events redraw both cards through refreshViews. An unlock
 * tap either shows a ready ad and marks which card asked, or starts a load. onRewardEarned then
 * saves the marked cards' flags, and onAdClosed or onAdFailedToShow clear the marks. onResume
 * refreshes unlock state and redraws, while preview and apply taps open the detail screen.
 */
package ui.moreKeyboards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.ui.detail.DetailActivity;

import ad.manager.AdLoader;
import ad.manager.ThemeCardStyle;

import ads.callback.AdListener;

import databinding.MoreKeyboardsPreviewFragmentBinding;

import fragments.BaseAdFragment;

import helpers.CollectionUtils;

import prefs.FlagStore;

import rewards.RewardAdManager;
import rewards.RewardCardStyle;

import stats.EventParams;

import tracking.Analytics;

import util.AppInfo;
import util.Checks;

public final class MoreKeyboardsPreviewFragment extends BaseAdFragment implements View.OnClickListener, AdListener {

    /**
     * Fixed at DEFAULT and handed to the base class through getPurchaseState.
     */
    public final RewardCardStyle purchaseState = RewardCardStyle.DEFAULT;

    /**
     * Set only when an unlock tap finds an ad ready. They decide which flag onRewardEarned saves,
     * and onAdClosed and onAdFailedToShow clear both.
     */
    public boolean tgUnlockRequested;
    public boolean waUnlockRequested;

    /**
     * Inflates the layout and looks up each required child in a fixed order, storing the id being
     * looked up in i before each lookup. The first missing view breaks the chain, and the throw at
     * the end names it. For example, a layout without tgMaskView fails with that view's resource
     * name.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkParameter(layoutInflater, "inflater");
        // Not attached to viewGroup here; the parent only supplies layout parameters.
        View view = layoutInflater.inflate(R.layout.more_keyboards_preview_fragment, viewGroup, false);
        int i = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.applyTGTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.applyWATV;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.previewTGIV;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.previewWAIV;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.rootView;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                // The inflated root must itself be a ScrollView; any other root
                                // type makes this cast throw ClassCastException.
                                ScrollView scrollView = (ScrollView) view;
                                i = R.id.tgCardView;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                                if (cardView != null) {
                                    i = R.id.tgLoadingIV;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                    if (progressBar != null) {
                                        i = R.id.tgMaskView;
                                        View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
                                        if (viewFindChildViewById != null) {
                                            i = R.id.tgUnlockIV;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView3 != null) {
                                                i = R.id.unlockTGLayout;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout2 != null) {
                                                    i = R.id.unlockWALayout;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.waCardView;
                                                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
                                                        if (cardView2 != null) {
                                                            i = R.id.waLoadingIV;
                                                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                            if (progressBar2 != null) {
                                                                i = R.id.waMaskView;
                                                                View viewFindChildViewById2 = ViewBindings.findChildViewById(view, i);
                                                                if (viewFindChildViewById2 != null) {
                                                                    i = R.id.waUnlockIV;
                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imageView4 != null) {
                                                                        // Argument order must match the binding constructor
                                                                        // exactly. Several arguments share a type, such as
                                                                        // the four ImageViews and two ProgressBars, so a
                                                                        // swap would still compile and would bind the wrong
                                                                        // view.
                                                                        return new MoreKeyboardsPreviewFragmentBinding(scrollView, frameLayout, textView, textView2, imageView, imageView2, progressBar, viewFindChildViewById, imageView3, linearLayout2, linearLayout3, progressBar2, viewFindChildViewById2, imageView4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i still holds that view's id, so
        // getResourceName reports exactly which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Routes taps on the two previews, the two apply buttons and the two unlock rows to onClick.
     * The binding must already exist, since every access goes through checkNotNull.
     */
    @Override
    public final void bindClickListeners() {
        ViewBinding viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding).previewWAIV.setOnClickListener(this);
        ViewBinding viewBinding2 = this.binding;
        Checks.checkNotNull(viewBinding2);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding2).previewTGIV.setOnClickListener(this);
        ViewBinding viewBinding3 = this.binding;
        Checks.checkNotNull(viewBinding3);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding3).applyWATV.setOnClickListener(this);
        ViewBinding viewBinding4 = this.binding;
        Checks.checkNotNull(viewBinding4);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding4).applyTGTV.setOnClickListener(this);
        ViewBinding viewBinding5 = this.binding;
        Checks.checkNotNull(viewBinding5);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding5).unlockWALayout.setOnClickListener(this);
        ViewBinding viewBinding6 = this.binding;
        Checks.checkNotNull(viewBinding6);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding6).unlockTGLayout.setOnClickListener(this);
        // Subscribes to reward ad events. The matching removeListener is in onDestroyView, so
        // callbacks stop once the view is gone.
        RewardAdManager.INSTANCE.addListener(this);
    }

    /**
     * Gives the base class the adContainer frame to place ads in. This needs a live binding.
     */
    @Override
    public final ViewGroup getAdContainer() {
        ViewBinding viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        FrameLayout frameLayout = ((MoreKeyboardsPreviewFragmentBinding) viewBinding).adContainer;
        Checks.checkExpression(frameLayout, "binding.adContainer");
        return frameLayout;
    }

    @Override
    public final ThemeCardStyle getPurchaseState() {
        return this.purchaseState;
    }

    /**
     * Redraws both cards from their unlock checks and the manager's loading state. The two methods
     * touch disjoint views, so their order does not matter.
     */
    public final void refreshViews() {
        updateWaViews();
        updateTgViews();
    }

    /**
     * Unlocked means the unlock row and mask are gone and apply is visible. Locked means
     * the reverse, with the unlock icon swapped for a spinner while an ad loads.
     */
    public final void updateTgViews() {
        // requireContext throws when the fragment is detached. This is why the ad callbacks check
        // isAdded before calling refreshViews.
        Context context = requireContext();
        Checks.checkExpression(context, "requireContext()");
        if (CollectionUtils.isTgUnlocked(context)) {
            ViewBinding viewBinding = this.binding;
            Checks.checkNotNull(viewBinding);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding).unlockTGLayout.setVisibility(View.GONE);
            ViewBinding viewBinding2 = this.binding;
            Checks.checkNotNull(viewBinding2);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding2).applyTGTV.setVisibility(View.VISIBLE);
            ViewBinding viewBinding3 = this.binding;
            Checks.checkNotNull(viewBinding3);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding3).tgMaskView.setVisibility(View.GONE);
            return;
        }
        ViewBinding viewBinding4 = this.binding;
        Checks.checkNotNull(viewBinding4);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding4).unlockTGLayout.setVisibility(View.VISIBLE);
        // Loading state belongs to the shared manager, not to this card, so while any load runs
        // every locked card shows the spinner.
        if (RewardAdManager.INSTANCE.isLoading()) {
            ViewBinding viewBinding5 = this.binding;
            Checks.checkNotNull(viewBinding5);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding5).tgUnlockIV.setVisibility(View.GONE);
            ViewBinding viewBinding6 = this.binding;
            Checks.checkNotNull(viewBinding6);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding6).tgLoadingIV.setVisibility(View.VISIBLE);
        } else {
            ViewBinding viewBinding7 = this.binding;
            Checks.checkNotNull(viewBinding7);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding7).tgUnlockIV.setVisibility(View.VISIBLE);
            ViewBinding viewBinding8 = this.binding;
            Checks.checkNotNull(viewBinding8);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding8).tgLoadingIV.setVisibility(View.GONE);
        }
        // Whether loading or not, a locked card hides apply and shows its mask.
        ViewBinding viewBinding9 = this.binding;
        Checks.checkNotNull(viewBinding9);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding9).applyTGTV.setVisibility(View.GONE);
        ViewBinding viewBinding10 = this.binding;
        Checks.checkNotNull(viewBinding10);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding10).tgMaskView.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors updateTgViews for the WA card, reading isWaUnlocked and the WA views instead.
     */
    public final void updateWaViews() {
        Context context = requireContext();
        Checks.checkExpression(context, "requireContext()");
        if (CollectionUtils.isWaUnlocked(context)) {
            ViewBinding viewBinding = this.binding;
            Checks.checkNotNull(viewBinding);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding).unlockWALayout.setVisibility(View.GONE);
            ViewBinding viewBinding2 = this.binding;
            Checks.checkNotNull(viewBinding2);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding2).applyWATV.setVisibility(View.VISIBLE);
            ViewBinding viewBinding3 = this.binding;
            Checks.checkNotNull(viewBinding3);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding3).waMaskView.setVisibility(View.GONE);
            return;
        }
        ViewBinding viewBinding4 = this.binding;
        Checks.checkNotNull(viewBinding4);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding4).unlockWALayout.setVisibility(View.VISIBLE);
        // Same shared loading check as the TG card, so both locked cards switch to the spinner
        // together.
        if (RewardAdManager.INSTANCE.isLoading()) {
            ViewBinding viewBinding5 = this.binding;
            Checks.checkNotNull(viewBinding5);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding5).waUnlockIV.setVisibility(View.GONE);
            ViewBinding viewBinding6 = this.binding;
            Checks.checkNotNull(viewBinding6);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding6).waLoadingIV.setVisibility(View.VISIBLE);
        } else {
            ViewBinding viewBinding7 = this.binding;
            Checks.checkNotNull(viewBinding7);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding7).waUnlockIV.setVisibility(View.VISIBLE);
            ViewBinding viewBinding8 = this.binding;
            Checks.checkNotNull(viewBinding8);
            ((MoreKeyboardsPreviewFragmentBinding) viewBinding8).waLoadingIV.setVisibility(View.GONE);
        }
        ViewBinding viewBinding9 = this.binding;
        Checks.checkNotNull(viewBinding9);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding9).applyWATV.setVisibility(View.GONE);
        ViewBinding viewBinding10 = this.binding;
        Checks.checkNotNull(viewBinding10);
        ((MoreKeyboardsPreviewFragmentBinding) viewBinding10).waMaskView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdClosed(String oid) {
        Checks.checkParameter(oid, "oid");
        // Closing ends the attempt, so both marks are cleared. onRewardEarned reads them, so a
        // flag is saved only if the reward callback arrives before this close.
        this.waUnlockRequested = false;
        this.tgUnlockRequested = false;
    }

    @Override
    public final void onAdFailedToShow(String oid, String errorMsg) {
        Checks.checkParameter(oid, "oid");
        // An ad that never showed earns no reward, so neither request may outlive it.
        this.waUnlockRequested = false;
        this.tgUnlockRequested = false;
    }

    /**
     * Redraws once a load fails, so locked cards again match the manager's loading state instead
     * of a stale spinner.
     */
    @Override
    public final void onAdLoadError(String oid, String errorMsg) {
        Checks.checkParameter(oid, "oid");
        Checks.checkParameter(errorMsg, "errorMsg");
        AdListener.AdListenerKt.validateAdError(oid, errorMsg);
        // The callback can arrive after the fragment has left its activity, and refreshViews would
        // then throw in requireContext.
        if (!isAdded()) {
            return;
        }
        refreshViews();
    }

    /**
     * No redraw here, because the unlock tap that starts a load already calls refreshViews itself.
     */
    @Override
    public final void onAdLoadStarted(String oid) {
        Checks.checkParameter(oid, "oid");
    }

    /**
     * Redraws once an ad is ready, so locked cards drop the spinner. The tap that started the load
     * did not show the ad, so the user taps unlock again, which now finds isReady true and shows
     * it.
     */
    @Override
    public final void onAdLoaded(String oid) {
        Checks.checkParameter(oid, "oid");
        if (!isAdded()) {
            return;
        }
        refreshViews();
    }

    /**
     * Nothing changes on show; the unlock marks set before showAd stay in place until reward,
     * close or failure.
     */
    @Override
    public final void onAdShowed(String oid) {
        Checks.checkParameter(oid, "oid");
    }

    /**
     * Dispatches on the tapped view's id. Apply and preview taps for one card open the same detail
     * screen with the same source tag and index, but only apply taps are reported. Unlock taps
     * either show a ready ad or start a load, and both paths report unlock_click.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Checks.checkParameter(v, "v");
        switch (v.getId()) {
            case R.id.applyTGTV:
                DetailActivity.Launcher launcher = DetailActivity.launcher;
                // The TG card always uses more_keyboard_tg with index 1, and the WA card
                // more_keyboard_wa with index 0, in both apply and preview.
                DetailActivity.Launcher.start(this, "more_keyboard_tg", 1);
                Context tgApplyContext = requireContext();
                Checks.checkExpression(tgApplyContext, "requireContext()");
                EventParams.Builder tgApplyParams = AppInfo.createParams(tgApplyContext);
                tgApplyParams.put("target", "tg");
                // The params come from requireContext, which would already have thrown if the
                // fragment were detached, so getContext here does not return null.
                Analytics.report(getContext(), "more_keyboard_page", "apply_click", tgApplyParams);
                break;
            case R.id.applyWATV:
                DetailActivity.Launcher launcher2 = DetailActivity.launcher;
                DetailActivity.Launcher.start(this, "more_keyboard_wa", 0);
                Context waApplyContext = requireContext();
                Checks.checkExpression(waApplyContext, "requireContext()");
                EventParams.Builder waApplyParams = AppInfo.createParams(waApplyContext);
                waApplyParams.put("target", "wa");
                Analytics.report(getContext(), "more_keyboard_page", "apply_click", waApplyParams);
                break;
            case R.id.previewTGIV:
                DetailActivity.Launcher launcher3 = DetailActivity.launcher;
                DetailActivity.Launcher.start(this, "more_keyboard_tg", 1);
                break;
            case R.id.previewWAIV:
                DetailActivity.Launcher launcher4 = DetailActivity.launcher;
                DetailActivity.Launcher.start(this, "more_keyboard_wa", 0);
                break;
            case R.id.unlockTGLayout:
                // Only a ready ad sets the TG mark. A tap that starts a load marks nothing, and a
                // later tap once the ad is ready sets the mark and shows it.
                if (RewardAdManager.INSTANCE.isReady()) {
                    // Set before showAd so the mark is already in place if the reward callback
                    // fires during the show.
                    this.tgUnlockRequested = true;
                    RewardAdManager rewardAd = RewardAdManager.INSTANCE;
                    FragmentActivity activity = requireActivity();
                    Checks.checkExpression(activity, "requireActivity()");
                    rewardAd.showAd(activity);
                } else {
                    RewardAdManager rewardAd = RewardAdManager.INSTANCE;
                    FragmentActivity activity = requireActivity();
                    Checks.checkExpression(activity, "requireActivity()");
                    rewardAd.load(activity, null);
                    // Both cards are redrawn right after starting the load so the spinner replaces
                    // the unlock icon on each locked card at once.
                    refreshViews();
                }
                // Reported on every unlock tap, whether it showed an ad or started a load.
                Context tgUnlockContext = requireContext();
                Checks.checkExpression(tgUnlockContext, "requireContext()");
                EventParams.Builder tgUnlockParams = AppInfo.createParams(tgUnlockContext);
                tgUnlockParams.put("target", "tg");
                Analytics.report(getContext(), "more_keyboard_page", "unlock_click", tgUnlockParams);
                break;
            case R.id.unlockWALayout:
                if (RewardAdManager.INSTANCE.isReady()) {
                    // Set before showAd for the same reason as the TG mark, so onRewardEarned can
                    // see it.
                    this.waUnlockRequested = true;
                    RewardAdManager rewardAd = RewardAdManager.INSTANCE;
                    FragmentActivity activity = requireActivity();
                    Checks.checkExpression(activity, "requireActivity()");
                    rewardAd.showAd(activity);
                } else {
                    RewardAdManager rewardAd = RewardAdManager.INSTANCE;
                    FragmentActivity activity = requireActivity();
                    Checks.checkExpression(activity, "requireActivity()");
                    rewardAd.load(activity, null);
                    // Same immediate redraw as the TG branch, so the spinner appears on both
                    // locked cards without waiting for a load callback.
                    refreshViews();
                }
                Context waUnlockContext = requireContext();
                Checks.checkExpression(waUnlockContext, "requireContext()");
                EventParams.Builder waUnlockParams = AppInfo.createParams(waUnlockContext);
                waUnlockParams.put("target", "wa");
                Analytics.report(getContext(), "more_keyboard_page", "unlock_click", waUnlockParams);
                // return and break behave the same here, because nothing follows the switch.
                return;
            default:
                return;
        }
    }

    /**
     * The listener is removed before the view is torn down, so later ad callbacks no longer reach
     * refreshViews for this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        RewardAdManager.INSTANCE.removeListener(this);
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = requireActivity();
        Checks.checkExpression(activity, "requireActivity()");
        CollectionUtils.refreshUnlockState(activity);
        refreshViews();
    }

    /**
     * Saves a flag for each card whose mark is still set; both are saved if both unlock taps
     * showed an ad before any close, for example a WA tap and then a TG tap. The marks are not
     * cleared here; onAdClosed does that. Both cards are redrawn afterwards.
     */
    @Override
    public final void onRewardEarned(String oid) {
        Checks.checkParameter(oid, "oid");
        // When detached, requireContext would throw, so the method returns early and that reward
        // saves no flag.
        if (!isAdded()) {
            return;
        }
        if (this.waUnlockRequested) {
            Context context = requireContext();
            Checks.checkExpression(context, "requireContext()");
            FlagStore.save(context, "wa_unlocked");
        }
        if (this.tgUnlockRequested) {
            Context context = requireContext();
            Checks.checkExpression(context, "requireContext()");
            FlagStore.save(context, "tg_unlocked");
        }
        refreshViews();
    }
}
