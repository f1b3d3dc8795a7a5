/*
 * Runs a keyboard tryout screen: a text field for testing the keyboard theme, a two-column list
 * backed by a native-ad adapter, and enter, exit, stripe and banner ads. Callers build the
 * launching intent through the static IntentFactory, which stores a tryout type, package name and
 * source as extras. initViews reads these extras back, defaulting to type 1 and empty strings.
 * Those fields then pick the ad placements, the tracking values and whether the keyboard preview
 * container is driven. initViews wires the views and decides between showing the keyboard and the
 * activate prompt, setupObservers connects the view-model live data and starts a fetch, and the
 * resume, pause and finish callbacks keep the ads and preview in step with the lifecycle.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.CameraRationaleAndTryoutCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ad.manager.AdLoader;
import ads.AdPlacement;

import analytics.Analytics;

import apkthemes.ApkTheme;

import appinfo.AppInfo;

import base.BindingActivity;

import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.chat.ChatEditText;

import coroutine.Launcher;

import databinding.TryoutKeyboardActivityBinding;

import diy.DiyThemeInfo;

import events.EventHelper;

import helpers.DiyThemeApplyHelper;
import helpers.GaIdHolder;

import ime.ImeHelper;

import java.util.Iterator;
import java.util.Objects;

import keyboardwatch.KeyboardLayoutWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import localthemes.LocalTheme;

import adapter.NativeAdAdapter;

import app.observers.ViewStateObserver;

import org.greenrobot.eventbus.EventBus;

import packthemes.PackTheme;

import rating.RateHelper;

import reporting.EventReporter;

import stats.Closer;

import statusbar.StatusBarColorSetter;

import tasks.ActivityTask;

import theme.AppTracker;
import themes.ThemeDrawableSource;

import tracking.TrackSpec;

import tryout.FetchRecommendThemesCoroutine;
import tryout.GridSpanLookup;
import tryout.ItemActionHandler;
import tryout.ItemClickHandler;
import tryout.ListScrollListener;
import tryout.ParsePackActionBarCoroutine;
import tryout.TryoutKeyboardViewModel;

import tryoutads.BannerAd;
import tryoutads.StripeAd;

import app.ui.observers.ContentUpdateObserver;
import app.ui.observers.ProgressStateObserver;
import uiobservers.ThemesObserver;

import app.util2.AppUtils;

public final class TryoutKeyboardActivity extends BindingActivity<TryoutKeyboardActivityBinding> implements InputConnectionCompat.OnCommitContentListener {

    /**
     * Shared stateless factory; createIntent uses it, and callers can reach it without an activity
     * instance.
     */
    public static final IntentFactory intentFactory = new IntentFactory();

    /**
     * Every intent built here carries a key_tryout_type int and a key_source string; all of them
     * except the plain base intent also carry key_package_name, which initViews reads back.
     */
    public static final class IntentFactory {

        /**
         * Tryout type 1, which isEditableMode treats as editable. Only context is null-checked; a
         * null packageName or source is stored as-is and becomes an empty string in initViews.
         */
        public final Intent createApkThemeIntent(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = createBaseIntent(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        /**
         * Sets only type and source, with no package extra, so an intent used unchanged leaves
         * packageName empty and takes the checkKeyboardEnabled path in initViews; the APK, local
         * and DIY paths add the package afterwards.
         */
        public final Intent createBaseIntent(Context context, int type, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Chooses the tryout type from the theme's runtime class, tested in this order: LocalTheme
         * gives 4, ApkTheme 1, PackTheme 3, DiyThemeInfo 5. Anything else, including null, gets
         * type 15 with an empty package. Example: createIntent passes null, so no instanceof
         * matches and the intent has type 15, package "" and source "".
         */
        public final Intent createThemeIntent(Context context, String source, ThemeDrawableSource themeDrawableSource) {
            Intent intent;
            Intrinsics.checkNotNullParameter(context, "context");
            if (themeDrawableSource instanceof LocalTheme) {
                intent = createBaseIntent(context, 4, source);
                intent.putExtra("key_package_name", themeDrawableSource.packageName);
                return intent;
            }
            if (themeDrawableSource instanceof ApkTheme) {
                // APK and pack themes must have a non-null package name here or the check throws;
                // the local and DIY branches pass their package field through unchecked.
                String packageName = ((ApkTheme) themeDrawableSource).packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return createApkThemeIntent(context, packageName, source);
            }
            if (themeDrawableSource instanceof PackTheme) {
                String packageName = ((PackTheme) themeDrawableSource).packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return createPackThemeIntent(context, packageName, source);
            }
            if (themeDrawableSource instanceof DiyThemeInfo) {
                intent = createBaseIntent(context, 5, source);
                intent.putExtra("key_package_name", themeDrawableSource.packageName);
                return intent;
            }
            // The fallback is built by hand rather than through createBaseIntent; type 15 makes
            // initViews send the layout event instead of the theme page event.
            Intent fallbackIntent = new Intent(context, TryoutKeyboardActivity.class);
            fallbackIntent.putExtra("key_tryout_type", 15);
            fallbackIntent.putExtra("key_package_name", "");
            Intent withSource = fallbackIntent.putExtra("key_source", source);
            Intrinsics.checkNotNullExpressionValue(withSource, "{\n                    va…source)\n                }");
            return withSource;
        }

        /**
         * Same extras as createBaseIntent plus the package, with type 3, the other editable mode.
         */
        public final Intent createPackThemeIntent(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }
    }

    /**
     * Counts how often the watcher reports the keyboard as shown and asks for a rating on the
     * second show while rating is enabled. Example: the first onShown stores 1. The second
     * computes 2, shows the dialog, sets the rate flag, logs the event and stores 2. Later calls
     * read 2 and do nothing.
     */
    public final KeyboardLayoutWatcher.Listener setupCompleteListener = new KeyboardLayoutWatcher.Listener() {
        @Override
        public final void onShown() {
            TryoutKeyboardActivity activity = TryoutKeyboardActivity.this;
            Objects.requireNonNull(activity);
            RateHelper rateHelper = new RateHelper(activity);
            boolean rateEnabled = rateHelper.isRateEnabled();
            int count = rateHelper.prefs.getInt("setup_keyboard_complete_count", 0);
            // Counting stops at 2, and nothing is counted while rating is disabled, so counting
            // resumes later from the stored value.
            if (count < 2 && rateEnabled) {
                int newCount = count + 1;
                if (newCount == 2) {
                    rateHelper.showRateDialog(activity, null);
                    rateHelper.prefs.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                    Analytics.logEvent(activity, "theme_rate_dialog", "rate_dialog_show");
                }
                // Written on every counted show, including the one that opens the dialog, so the
                // stored count reaches 2 and blocks further dialogs.
                rateHelper.prefs.edit().putInt("setup_keyboard_complete_count", newCount).apply();
            }
        }

        @Override
        public final void onHidden() {
        }
    };
    public final ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Backs the two-column recycler list; initViews sets its click and action listeners before
     * attaching it.
     */
    public final NativeAdAdapter adapter;
    /**
     * Assigned only in setupObservers and null until then, which is why onDestroy checks it.
     */
    public KeyboardLayoutWatcher layoutListener;
    public String packageName;
    public String source;
    /**
     * True by default; while it is true, finish shows the exit ad for the current tryout type.
     */
    public boolean shouldNotifyOnFinish;
    /**
     * Posted on the try field with a 200 ms delay by showActivateView.
     */
    public final ActivityTask showPreviewRunnable;
    public String target;
    /**
     * Overwritten from the intent in initViews, defaulting to 1. It decides editable mode, the
     * enter and exit ad placements and which tracking event is sent.
     */
    public int tryoutType;
    /**
     * Resolved on the first getValue call from the activity's view-model store, its default
     * factory and its default creation extras.
     */
    public final ViewModelLazy viewModel;

    public TryoutKeyboardActivity() {
        // Registered in the constructor, because AndroidX requires result launchers to be
        // registered before the activity reaches the started state.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CameraRationaleAndTryoutCallback(this, 15));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…        }\n        }\n    }");
        this.activityLauncher = launcher;
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TryoutKeyboardViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
        // These defaults hold until initViews overwrites them from the intent; when there is no
        // intent they stay as set here.
        this.tryoutType = 1;
        this.packageName = "";
        this.source = "";
        this.target = "";
        this.adapter = new NativeAdAdapter();
        this.shouldNotifyOnFinish = true;
        this.showPreviewRunnable = new ActivityTask(this, 9);
    }

    /**
     * Returns the tracking key. Source "more_keyboard" gives the key_target extra, and "diy" and
     * "keyboard" give the source text itself. Any other source, including "", gives the package
     * name. Example: source "" with package "a.b" returns "a.b".
     */
    public final String getKeyboardKey() {
        String source = this.source;
        switch (source.hashCode()) {
            case -1240639087:
                if (source.equals("more_keyboard")) {
                    return this.target;
                }
                break;
            case 99476:
                if (source.equals("diy")) {
                    return "diy";
                }
                break;
            case 503739367:
                if (source.equals("keyboard")) {
                    return "keyboard";
                }
                break;
        }
        return this.packageName;
    }

    /**
     * Same source rules as getKeyboardKey, except that the fallback is the theme name held by the
     * toolbar instead of the package name.
     */
    public final String getThemeName() {
        String source = this.source;
        switch (source.hashCode()) {
            case -1240639087:
                if (source.equals("more_keyboard")) {
                    return this.target;
                }
                break;
            case 99476:
                if (source.equals("diy")) {
                    return "diy";
                }
                break;
            case 503739367:
                if (source.equals("keyboard")) {
                    return "keyboard";
                }
                break;
        }
        return getBinding().toolBar.getThemeName();
    }

    /**
     * Exit ad placement: types 5, 9, 11 and 13 each have their own object, and every other type
     * uses the default tryout placement. It is loaded in onResume and shown in finish.
     */
    public final AdPlacement getTryoutAction() {
        int type = this.tryoutType;
        return type != 5 ? type != 9 ? type != 11 ? type != 13 ? tryoutads.ExitAd.INSTANCE : thirteenads.ExitAd.INSTANCE : elevenads.ExitAd.INSTANCE : nineads.ExitAd.INSTANCE : diyads.ExitAd.INSTANCE;
    }

    public final TryoutKeyboardViewModel getViewModel() {
        return (TryoutKeyboardViewModel) this.viewModel.getValue();
    }

    /**
     * Only types 1 and 3, the APK and pack intents, count as editable. In that mode the keyboard
     * container is given the package in initViews and is paused and resumed with the activity.
     */
    public final boolean isEditableMode() {
        int type = this.tryoutType;
        return type == 1 || type == 3;
    }

    /**
     * Hides the preview frame and the activate button and refreshes the hint. It then posts
     * showPreviewRunnable on the try field, so the task runs on the main thread no sooner than 200
     * ms later.
     */
    public final void showActivateView() {
        FrameLayout frameLayout = getBinding().flPreview;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flPreview");
        AppUtils.hide(frameLayout);
        AppCompatTextView appCompatTextView = getBinding().tvActivate;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvActivate");
        AppUtils.hide(appCompatTextView);
        updateHint();
        getBinding().etKeyboardTry.postDelayed(this.showPreviewRunnable, 200L);
    }

    public final void updateHint() {
        // The hint depends on ImeHelper.isKeyboardSelected, so it is recomputed here and on every
        // resume.
        if (ImeHelper.isKeyboardSelected(this)) {
            getBinding().etKeyboardTry.setHint(getString(R.string.tryout_input_text_view_text));
        } else {
            getBinding().etKeyboardTry.setHint(getString(R.string.tryout_input_text_view_active));
        }
    }

    /**
     * Falls back to the activate view only when DiyThemeApplyHelper.showKeyboard returns false for
     * the try field.
     */
    public final void checkKeyboardEnabled() {
        if (DiyThemeApplyHelper.showKeyboard(this, getBinding().etKeyboardTry)) {
            return;
        }
        showActivateView();
    }

    /**
     * Searches the tracker for the package: APK themes first, then pack themes, then local themes,
     * then DIY themes. The first non-null result is applied and loading is set to TRUE; with no
     * match, loading is set to FALSE.
     */
    public final void checkPackageInstalled() {
        TryoutKeyboardViewModel viewModel = getViewModel();
        String packageName = this.packageName;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // The same tracker singleton is searched and then used to apply the match.
        AppTracker appTracker = AppTracker.Companion.instance;
        ThemeDrawableSource theme = appTracker.findApkTheme(packageName);
        if (theme == null) {
            theme = appTracker.findPackTheme(packageName);
        }
        if (theme == null) {
            // Linear scan in list order; the first local theme whose package name equals the
            // argument wins, and Intrinsics.areEqual also treats two nulls as equal.
            Iterator it = appTracker.getLocalThemes().iterator();
            while (it.hasNext()) {
                LocalTheme localTheme = (LocalTheme) it.next();
                if (Intrinsics.areEqual(localTheme.packageName, packageName)) {
                    theme = localTheme;
                    break;
                }
            }
        }
        if (theme == null) {
            theme = AppTracker.Companion.instance.findDiyTheme(packageName);
        }
        if (theme == null) {
            viewModel.mutableLoading.setValue(Boolean.FALSE);
        } else {
            appTracker.apply(theme);
            viewModel.mutableLoading.setValue(Boolean.TRUE);
        }
    }

    /**
     * Static access to the binding for code that holds only an activity reference.
     */
    public static final TryoutKeyboardActivityBinding bindingOf(TryoutKeyboardActivity tryoutKeyboardActivity) {
        return tryoutKeyboardActivity.getBinding();
    }

    /**
     * Passes a null theme, which always yields the type 15 fallback intent with empty package and
     * source.
     */
    public static final Intent createIntent(Context context) {
        return intentFactory.createThemeIntent(context, "", null);
    }

    /**
     * Runs the status bar colour helper after the base class releases its resources.
     */
    @Override
    public final void releaseResources() {
        super.releaseResources();
        StatusBarColorSetter.apply(this);
    }

    @Override
    public final String getPageName() {
        return "TryoutKeyboardActivity";
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        // Without an intent, the constructor defaults for type, package, source and target stay in
        // place.
        if (intent != null) {
            // A missing type means 1 and missing strings become empty, so later code never sees
            // null in these fields.
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String packageName = intent.getStringExtra("key_package_name");
            if (packageName == null) {
                packageName = "";
            }
            this.packageName = packageName;
            String source = intent.getStringExtra("key_source");
            if (source == null) {
                source = "";
            }
            this.source = source;
            String target = intent.getStringExtra("key_target");
            this.target = target != null ? target : "";
        }
        // Only editable modes drive the keyboard container; onPause and onResume use the same
        // test, so their calls stay paired with this set.
        if (isEditableMode()) {
            getBinding().keyboardContainer.set(this.packageName);
        }
        NativeAdAdapter nativeAdAdapter = this.adapter;
        nativeAdAdapter.itemClickListener = new ItemClickHandler(this);
        nativeAdAdapter.itemActionListener = new ItemActionHandler(this);
        // Two columns; GridSpanLookup decides for each item how many of the two spans it takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(this, gridLayoutManager));
        RecyclerView recyclerView = getBinding().recyclerList;
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new ListScrollListener(this));
        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ParsePackActionBarCoroutine(this, null), 3);
        getBinding().toolBar.setThemePackage(this.packageName);
        // Decides the first screen state. With an empty package it tries to show the keyboard.
        // Otherwise, if the keyboard is already selected, nothing happens here and onPostResume
        // takes over. If it is not selected, an installed package tries to show the keyboard and
        // an uninstalled one goes through checkPackageInstalled.
        if (this.packageName.length() == 0) {
            checkKeyboardEnabled();
        } else {
            boolean keyboardSelected = ImeHelper.isKeyboardSelected(this);
            boolean installed = AppTracker.Companion.instance.isInstalled(this.packageName);
            if (!keyboardSelected) {
                if (installed) {
                    checkKeyboardEnabled();
                } else {
                    checkPackageInstalled();
                }
            }
        }
        // Toolbar navigation hides the soft keyboard before finishing; finish then shows the exit
        // ad while shouldNotifyOnFinish is set.
        final class NavigationAction extends Lambda implements Function0 {
            NavigationAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                DiyThemeApplyHelper.hideKeyboard(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        getBinding().toolBar.setNavigationListener(new NavigationAction());
        getBinding().tvActivate.setOnClickListener(new com.google.android.exoplayer2.ui.MainTabAndActivateClickListener(this, 7));
        // Type 15, the IntentFactory fallback, sends only the layout event. Every other type sends
        // the theme page event with name, key, the Closer.count value and the source.
        TrackSpec.Builder trackBuilder = AppInfo.newTrackBuilder(App.getContext());
        if (this.tryoutType == 15) {
            EventReporter.INSTANCE.report("check_out_activity_layout", "check_out_activity_layout_kb_open", trackBuilder);
        } else {
            trackBuilder.put("name", getThemeName());
            trackBuilder.put("key", getKeyboardKey());
            trackBuilder.put("n", String.valueOf(Closer.count(this)));
            trackBuilder.put("source", this.source);
            EventReporter.INSTANCE.report("theme_apply_page", "show", trackBuilder);
        }
        // Entry ad placement depends on the tryout type
        int type = this.tryoutType;
        (type != 5 ? type != 9 ? type != 11 ? type != 13 ? tryoutads.EnterAd.INSTANCE : thirteenads.EnterAd.INSTANCE : elevenads.EnterAd.INSTANCE : nineads.EnterAd.INSTANCE : diyads.EnterAd.INSTANCE).show(this);
    }

    @Override
    public final void setupObservers() {
        // The watcher is kept in a field so onDestroy can remove it from the root view's tree
        // observer. The setup listener is added so keyboard shows drive the rating counter.
        KeyboardLayoutWatcher watcher = new KeyboardLayoutWatcher(getBinding().rootLayout, GaIdHolder.get(this));
        this.layoutListener = watcher;
        watcher.listeners.add(this.setupCompleteListener);
        // Each observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed when it is destroyed.
        getViewModel().loading.observe(this, new ViewStateObserver(this, 8));
        getViewModel().themes.observe(this, new ThemesObserver(this, 9));
        getViewModel().contentUpdates.observe(this, new ContentUpdateObserver(this, 8));
        getViewModel().progressState.observe(this, new ProgressStateObserver(this, 6));
        TryoutKeyboardViewModel viewModel = getViewModel();
        // Runs in the view model's scope, so it is cancelled when the view model is cleared rather
        // than when this activity instance is destroyed.
        Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, new FetchRecommendThemesCoroutine(viewModel, null), 3);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        Intrinsics.checkNotNullParameter(inputContentInfo, "inputContentInfo");
        return true;
    }

    @Override
    public final void onDestroy() {
        KeyboardLayoutWatcher watcher = this.layoutListener;
        if (watcher != null) {
            // Detaches the global layout listener so the tree observer no longer holds the watcher
            // after destroy.
            watcher.view.getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        }
        // Posts event code 23 on the default EventBus before the base class tears down.
        EventHelper.post(23, null, EventBus.getDefault());
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Mirrors the resume call in onResume; only editable modes had the container set.
        if (isEditableMode()) {
            getBinding().keyboardContainer.pause();
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Does nothing when the keyboard is already selected or can be shown, and otherwise
        // switches to the activate view. Unlike checkKeyboardEnabled, it checks the selection
        // first and so skips showKeyboard when the keyboard is selected.
        if (ImeHelper.isKeyboardSelected(this) || DiyThemeApplyHelper.showKeyboard(this, getBinding().etKeyboardTry)) {
            return;
        }
        showActivateView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the hint on each return to the screen, then loads the stripe, banner and exit
        // ads so finish has an exit ad to show.
        updateHint();
        StripeAd.INSTANCE.load(this, null);
        BannerAd.INSTANCE.load(this, null);
        getTryoutAction().load(this, null);
        if (isEditableMode()) {
            getBinding().keyboardContainer.resume();
        }
    }

    @Override
    public final void finish() {
        // Shows the exit ad for the current type before the activity closes; with the flag cleared
        // it finishes without the ad.
        if (this.shouldNotifyOnFinish) {
            getTryoutAction().show(this);
        }
        super.finish();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent, then looks up each required child in a fixed order.
        View view = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        // missingId always holds the ID being looked up, so the exception names the first view
        // that was not found.
        int missingId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view, R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            missingId = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adContainer != null) {
                missingId = R.id.bgIV;
                AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
                if (bgIV != null) {
                    missingId = R.id.et_keyboard_try;
                    ChatEditText etKeyboardTry = (ChatEditText) ViewBindings.findChildViewById(view, R.id.et_keyboard_try);
                    if (etKeyboardTry != null) {
                        missingId = R.id.flActivate;
                        FrameLayout flActivate = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flActivate);
                        if (flActivate != null) {
                            missingId = R.id.flPreview;
                            FrameLayout flPreview = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flPreview);
                            if (flPreview != null) {
                                missingId = R.id.inputView;
                                View inputView = ViewBindings.findChildViewById(view, R.id.inputView);
                                if (inputView != null) {
                                    missingId = R.id.ivEmojiAction;
                                    AppCompatImageView ivEmojiAction = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivEmojiAction);
                                    if (ivEmojiAction != null) {
                                        missingId = R.id.keyPopupTV;
                                        TextView keyPopupTV = (TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV);
                                        if (keyPopupTV != null) {
                                            missingId = R.id.keyboardBackgroundIV;
                                            ImageView keyboardBackgroundIV = (ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV);
                                            if (keyboardBackgroundIV != null) {
                                                missingId = R.id.keyboardParent;
                                                ConstraintLayout keyboardParent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.keyboardParent);
                                                if (keyboardParent != null) {
                                                    missingId = R.id.keyboardView;
                                                    KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView);
                                                    if (keyboardView != null) {
                                                        missingId = R.id.moreOptionIV;
                                                        ImageView moreOptionIV = (ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV);
                                                        if (moreOptionIV != null) {
                                                            missingId = R.id.recyclerList;
                                                            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerList);
                                                            if (recyclerList != null) {
                                                                // The inflated root itself is the root layout; it is
                                                                // cast with no lookup.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                missingId = R.id.stickerIV;
                                                                ImageView stickerIV = (ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV);
                                                                if (stickerIV != null) {
                                                                    missingId = R.id.stripeView;
                                                                    FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.stripeView);
                                                                    if (stripeView != null) {
                                                                        missingId = R.id.toolBar;
                                                                        TryToolBarLayout toolBar = (TryToolBarLayout) ViewBindings.findChildViewById(view, R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            missingId = R.id.tvActivate;
                                                                            AppCompatTextView tvActivate = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvActivate);
                                                                            if (tvActivate != null) {
                                                                                return new TryoutKeyboardActivityBinding(rootLayout, keyboardContainer, adContainer, bgIV, etKeyboardTry, flActivate, flPreview, inputView, recyclerList, rootLayout, stripeView, toolBar, tvActivate);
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
