/*
 * Hosts the app's main screen, where four tab fragments share one container and switching tabs
 * hides the others and shows the chosen one, adding it on first use. initViews binds the four tab
 * icons to one click listener, forces the home tab in, and then routes the launch intent.
 * handleIntent, which also runs for later intents, can jump to a tab, open a sticker-store
 * category, open settings or open a theme detail page. initData shows a privacy consent dialog
 * until the "isAgree" preference is set, and registers for ad initialization. currentTab and the
 * fragment fields hold the tab state that selectTab reads and updates.
 */
package com.bralerix.ui.main;

import theme.AppTracker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.google.android.exoplayer2.ui.MainTabAndActivateClickListener;
import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import analytics.Analytics;

import ad.manager.AdManager;

import app.wallpaper.WallpaperFragment;

import privacy.AgreeClickListener;
import privacy.DismissKeyListener;
import privacy.DismissListener;
import privacy.NoClickListener;
import privacy.PrivacyClickableSpan;
import privacy.PrivacyDialogHolder;

import sticker.StickerStoreFragment;

import home.AppSettingsFragment;
import home.ScrollToMoreApps;

import java.util.Map;

import util.AppInfo;

import event.EventParams;

import common.Constants;

import manager.Manager;

import task.TaskRunnable;

import mine.MyFragment;

import statusbar.StatusBarColorSetter;

import redeem.RedeemCtaFragment;

import databinding.MainBinding;

import config.Prefs;

public final class MainActivity extends BindingActivity {
    public static final Companion Companion = new Companion();
    public final AppSettingsFragment homeFragment;
    /**
     * Starts at 0, the home tab, which is why the first selectTab call in initViews has to be
     * forced.
     */
    public int currentTab;
    public final StickerStoreFragment stickerStoreFragment;
    public final WallpaperFragment wallpaperFragment;
    public final MyFragment myFragment;
    /**
     * Maps a tab index to its icon; selectTab marks as selected the icon whose key equals the
     * current tab.
     */
    public final ArrayMap<Integer, AppCompatImageView> tabIcons = new ArrayMap<>(4);
    public final MainTabAndActivateClickListener tabClickListener = new MainTabAndActivateClickListener(this, 4);

    /**
     * Runs once the ad manager reports it is ready, and skips ad setup when the activity is
     * already finishing. onResume also calls initAdsForActivity, so ads are set up from either
     * path.
     */
    public final AdManager.InitListener activityCallback = new AdManager.InitListener() {
        @Override
        public final void onInitialized() {
            if (MainActivity.this.isFinishing()) {
                return;
            }
            AdManager.INSTANCE.initAdsForActivity(MainActivity.this);
        }
    };

    @Override
    public final void onBackPressed() {
        // Does not call super, so Back never finishes this screen directly; each press shows the
        // redeem dialog under the "redeem" tag instead.
        RedeemCtaFragment fragment = new RedeemCtaFragment();
        FragmentManager manager = this.getSupportFragmentManager();
        fragment.showDialog(manager, "redeem");
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void onSaveInstanceState(Bundle outState) {
        // Intentionally saves no instance state.
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; the root is cast to FrameLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.main_activity, null, false);
        // viewId always holds the ID being looked up, so when a lookup fails the exception names
        // that view. For example, if themeIV is absent, the lookups stop there and the message
        // names themeIV's resource.
        int viewId = R.id.fragmentContent;
        FrameLayout fragmentContent = ViewBindings.findChildViewById(view, R.id.fragmentContent);
        if (fragmentContent != null) {
            viewId = R.id.keyboardPreviewIV;
            AppCompatImageView keyBoardPreviewIV = ViewBindings.findChildViewById(view, R.id.keyboardPreviewIV);
            if (keyBoardPreviewIV != null) {
                viewId = R.id.mainTabBackground;
                View mainTabBackground = ViewBindings.findChildViewById(view, R.id.mainTabBackground);
                if (mainTabBackground != null) {
                    viewId = R.id.myAppIV;
                    AppCompatImageView myAppIV = ViewBindings.findChildViewById(view, R.id.myAppIV);
                    if (myAppIV != null) {
                        viewId = R.id.themeIV;
                        AppCompatImageView themeIV = ViewBindings.findChildViewById(view, R.id.themeIV);
                        if (themeIV != null) {
                            viewId = R.id.wallpaperIV;
                            AppCompatImageView wallpaperIV = ViewBindings.findChildViewById(view, R.id.wallpaperIV);
                            if (wallpaperIV != null) {
                                return new MainBinding((FrameLayout) view, fragmentContent, keyBoardPreviewIV, mainTabBackground, myAppIV, themeIV, wallpaperIV);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void initViews() {
        // Icon keys must match the tab numbers in selectTab: 0 home, 1 wallpaper, 2 sticker store,
        // 3 my page.
        tabIcons.put(Integer.valueOf(0), ((MainBinding) getBinding()).keyboardPreviewIV);
        tabIcons.put(Integer.valueOf(1), ((MainBinding) getBinding()).wallpaperIV);
        tabIcons.put(Integer.valueOf(2), ((MainBinding) getBinding()).themeIV);
        tabIcons.put(Integer.valueOf(3), ((MainBinding) getBinding()).myAppIV);
        for (Map.Entry<Integer, AppCompatImageView> entry : tabIcons.entrySet()) {
            entry.getValue().setOnClickListener(tabClickListener);
        }
        // Forced because currentTab already equals 0 here; without force, no fragment would be
        // added and the container would stay empty.
        selectTab(0, true);
        // Home must be added before handleIntent runs, or a switch to another tab cannot hide it.
        getSupportFragmentManager().executePendingTransactions();
        handleIntent(getIntent());
    }

    @Override
    public final void setupStatusBar() {
        StatusBarColorSetter.apply(this);
    }

    @Override
    public final void initData() {
        // Runs on every initData call, before and whatever the outcome of the consent check.
        AppTracker.Companion.instance.init(null);
        Manager.getInstance().flush();
        if (!isFinishing()) {
            // The dialog lives in a static holder, so a dialog already showing, perhaps from
            // another instance, stops a second one from being built.
            Dialog dialog = PrivacyDialogHolder.dialog;
            boolean isEu = true;
            if (!(dialog != null && dialog.isShowing())) {
                // The dialog is built only while "isAgree" is false in the default shared
                // preferences.
                boolean isAgree = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAgree", false);
                if (!isAgree) {
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_new, null);
                    TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
                    String appName = getString(com.kika.modulesystem.R.string.app_name);
                    // The app name fills the format placeholder of the privacy content string.
                    String fmtContent = String.format(getString(R.string.privacy_policy_content), appName);
                    SpannableString spannable = new SpannableString(fmtContent);
                    String privacyPattern = getString(R.string.privacy_policy);
                    // Both spans cover the first occurrence of the privacy_policy string, from its
                    // index to index plus length. For example, with "Read our Privacy Policy." and
                    // pattern "Privacy Policy", start is 9 and end is 23.
                    int startIndex = fmtContent.indexOf(privacyPattern);
                    // Exclusive at both ends, so text typed at either edge does not join the link
                    // span.
                    spannable.setSpan(new PrivacyClickableSpan(this), startIndex, fmtContent.indexOf(privacyPattern) + privacyPattern.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1B9AE7")), startIndex, fmtContent.indexOf(privacyPattern) + privacyPattern.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(spannable);
                    // Without LinkMovementMethod the clickable span would not receive taps.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    TextView agree = (TextView) dialogView.findViewById(R.id.btn_agree);
                    TextView no = (TextView) dialogView.findViewById(R.id.btn_no);
                    Context context = App.getContext();
                    // isEu starts true, and leaving this block early keeps it true. In debug mode
                    // the "privacy" tag and any listed tag must both be loggable at DEBUG level.
                    // Otherwise isEu stays true only when the stored country matches an entry of
                    // logTags, ignoring case.
                    checkCountry:
                    {
                        // Debug override: with the "privacy" tag and any listed tag loggable, the country check is skipped.
                        if (Log.isLoggable("privacy", Log.DEBUG)) {
                            for (String tag : PrivacyDialogHolder.logTags) {
                                if (Log.isLoggable(tag, Log.DEBUG)) {
                                    break checkCountry;
                                }
                            }
                        }
                        String country = Prefs.getCountry(context);
                        String[] countries = PrivacyDialogHolder.logTags;
                        int length = countries.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                isEu = false;
                                break;
                            } else if (countries[i].equalsIgnoreCase(country)) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    // The decline button is hidden only for EU users.
                    no.setVisibility(isEu ? View.GONE : View.VISIBLE);
                    // The agree handler gets isEu, so it can act differently for EU users.
                    agree.setOnClickListener(new AgreeClickListener(isEu, this));
                    no.setOnClickListener(new NoClickListener(this));
                    // The new dialog goes into the static holder before it is shown, so later
                    // checks at the top of this block see it as showing.
                    dialog = new Dialog(this, R.style.MyDialog);
                    PrivacyDialogHolder.dialog = dialog;
                    // Not cancelable, so Back and outside touches do not close it; key presses go
                    // to DismissKeyListener instead.
                    dialog.setCancelable(false);
                    PrivacyDialogHolder.dialog.setContentView(dialogView);
                    PrivacyDialogHolder.dialog.setOnKeyListener(new DismissKeyListener(isEu, this));
                    PrivacyDialogHolder.dialog.setOnDismissListener(new DismissListener());
                    Window privacyDialogWindow = PrivacyDialogHolder.dialog.getWindow();
                    if (privacyDialogWindow != null) {
                        privacyDialogWindow.setDimAmount(0.5f);
                    }
                    // The event name tells EU and non-EU pops apart; both log the "pop_show"
                    // action.
                    Analytics.logEvent(this, isEu ? "eu_privacy_pop" : "privacy_pop", "pop_show");
                    PrivacyDialogHolder.dialog.show();
                }
            }
        }
        // Registered whether or not the privacy dialog was shown.
        AdManager.INSTANCE.addInitializedListener(activityCallback);
        String eventPage = "main_page";
        String eventAction = "show";
        // Logs a main page view on every initData call, with the shared app event parameters.
        Analytics.logEventWithParams(this, eventPage, eventAction, AppInfo.getEventParams(getApplicationContext()));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes later launches the same way as the first one in initViews, so the tab and
        // deep-link extras also work when the activity is already open.
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdManager.INSTANCE.initAdsForActivity(this);
    }

    /**
     * Each extra is checked on its own rather than with else-if, so several can act on one intent,
     * and the last tab selection wins. For example, MORE_APPS with STICKERS selects tab 0 and then
     * tab 2, ending on the sticker store. A null intent does nothing.
     */
    public final void handleIntent(Intent intent) {
        boolean hasPubId = false;
        if (intent != null && intent.hasExtra("MORE_APPS")) {
            selectTab(0, false);
            AppSettingsFragment home = homeFragment;
            // The scroll is posted on the home root view so it runs after pending layout. If home
            // has no binding yet, the scroll is dropped.
            ViewBinding homeBinding = home.binding;
            ScrollToMoreApps scroll = new ScrollToMoreApps(home);
            if (homeBinding != null) {
                homeBinding.getRoot().post(new TaskRunnable(scroll, 5));
            }
        }
        if (intent != null && intent.hasExtra("EMOTICONS")) {
            selectTab(2, false);
            // The sticker-store extras all select tab 2 and then open their own category, in the
            // order checked here.
            stickerStoreFragment.openCategory(stickerStoreFragment.emoticonsCategory);
        }
        if (intent != null && intent.hasExtra("COOLFONTS")) {
            selectTab(2, false);
            stickerStoreFragment.openCategory(stickerStoreFragment.coolFontsCategory);
        }
        if (intent != null && intent.hasExtra("STICKERS")) {
            selectTab(2, false);
            stickerStoreFragment.openCategory(stickerStoreFragment.stickersCategory);
        }
        if (intent != null && intent.hasExtra("SOUNDS")) {
            selectTab(2, false);
            stickerStoreFragment.openCategory(stickerStoreFragment.soundsCategory);
        }
        if (intent != null && intent.hasExtra("SETTINGS")) {
            // Opens settings on top of whichever tab is showing; the tab is not changed.
            startActivity(new Intent(this, AppSettingsActivity.class));
        }
        if (intent != null && intent.hasExtra("pub_id")) {
            hasPubId = true;
        }
        // hasPubId is true only when the intent is non-null, so the later calls on intent are
        // guarded. A theme page opens only when open_page equals 5.
        if (hasPubId && intent.hasExtra("open_page") && intent.getIntExtra("open_page", -1) == 5) {
            String themeKey = intent.getStringExtra("theme_key");
            // Defaults to 0 when pub_id holds no int; the value is passed on as the push extra.
            int pubId = intent.getIntExtra("pub_id", 0);
            // The detail screen gets an Item with only its key set, taken from theme_key, which
            // may be null.
            Item item = new Item();
            item.key = themeKey;
            Intent detailIntent = new Intent(this, ThemeDetailActivity.class);
            detailIntent.putExtra("key_source", "push");
            detailIntent.putExtra("key_item", item);
            detailIntent.putExtra("key_push", pubId);
            startActivity(detailIntent);
        }
    }

    /**
     * The fragment switch and the "tab_show" event run only when force is set or the tab changes.
     * The icon selection states are refreshed on every call, even when the tab stays the same.
     */
    public final void selectTab(int tab, boolean force) {
        if (force || currentTab != tab) {
            currentTab = tab;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (tab == 1) {
                showFragment(transaction, wallpaperFragment, "WallpaperFragment", homeFragment, myFragment, stickerStoreFragment);
            } else if (tab == 2) {
                showFragment(transaction, stickerStoreFragment, "StickerStoreFragment", homeFragment, wallpaperFragment, myFragment);
            } else if (tab != 3) {
                showFragment(transaction, homeFragment, "KeyboardHomeFragment", wallpaperFragment, stickerStoreFragment, myFragment);
            } else {
                showFragment(transaction, myFragment, "MyFragment", homeFragment, wallpaperFragment, stickerStoreFragment);
            }
            // Commits even after the state has been saved, so a switch made late in the lifecycle
            // is applied rather than throwing, but it may not be kept on restore.
            transaction.commitAllowingStateLoss();
            Context applicationContext = getApplicationContext();
            EventParams.Builder params = AppInfo.getEventParams(applicationContext);
            int mode = Constants.mode;
            // Labels use the same mapping as the branches above: 1 "wallpaper", 2 "customize+", 3
            // "my download", anything else "keyboard".
            params.put("tab", tab != 1 ? tab != 2 ? tab != 3 ? "keyboard" : "my download" : "customize+" : "wallpaper");
            Analytics.logEventWithParams(getApplicationContext(), "main_page", "tab_show", params);
        }

        for (Map.Entry entry : tabIcons.entrySet()) {
            View view = (View) entry.getValue();
            Integer key = (Integer) entry.getKey();
            view.setSelected(key != null && key.intValue() == tab);
        }
    }

    /**
     * Only fragments already added are hidden, and the target is added to fragmentContent under
     * its tag on first use only, so repeat calls never add a fragment twice. The caller must
     * commit the transaction.
     */
    public final void showFragment(FragmentTransaction transaction, Fragment targetFragment, String targetFragmentTag, Fragment... hideFragments) {
        for (Fragment fragment : hideFragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.fragmentContent, targetFragment, targetFragmentTag);
        }
        transaction.show(targetFragment);
    }

    /**
     * All four fragments are created once per activity and kept in final fields, so tab switches
     * reuse the same instances. The sticker store is the only one given a "key_source" argument.
     */
    public MainActivity() {
        AppSettingsFragment home;
        WallpaperFragment wallpaper;
        StickerStoreFragment stickerStore;
        MyFragment myPage;
        AppSettingsFragment.Companion homeCompanion = AppSettingsFragment.COMPANION;
        Bundle homeArgs = new Bundle();
        home = new AppSettingsFragment();
        home.setArguments(homeArgs);
        homeFragment = home;
        WallpaperFragment.Companion wallpaperCompanion = WallpaperFragment.Companion;
        Bundle wallpaperArgs = new Bundle();
        wallpaper = new WallpaperFragment();
        wallpaper.setArguments(wallpaperArgs);
        wallpaperFragment = wallpaper;
        StickerStoreFragment.Companion stickerStoreCompanion = StickerStoreFragment.COMPANION;
        Bundle stickerStoreArgs = new Bundle();
        stickerStoreArgs.putString("key_source", "");
        stickerStore = new StickerStoreFragment();
        stickerStore.setArguments(stickerStoreArgs);
        stickerStoreFragment = stickerStore;
        MyFragment.Companion myPageCompanion = MyFragment.COMPANION;
        Bundle myPageArgs = new Bundle();
        myPage = new MyFragment();
        myPage.setArguments(myPageArgs);
        myFragment = myPage;
    }

    public static final class Companion {
        /**
         * Builds an explicit intent to this activity with "extra_main_tab" set to 0.
         */
        public static Intent newIntent(Context context) {
            Companion companion = MainActivity.Companion;
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("extra_main_tab", 0);
            return intent;
        }
    }
}
