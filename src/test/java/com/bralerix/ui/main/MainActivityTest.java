/*
 * Robolectric tests of MainActivity that cover the privacy consent dialog, switching between tabs,
 * and the intent extras that send the user to other screens. Each test builds the activity through
 * start, which drains the main looper so that posted work, such as showing the dialog, has already
 * run. The dialog is reached through the static PrivacyDialogHolder.dialog. Consent is read back
 * from default shared preferences under "isAgree".
 */
package com.bralerix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.bralerix.model.app.Item;
import com.bralerix.ui.WebViewActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.LoadingStateBinding;
import privacy.PrivacyDialogHolder;
import redeem.RedeemCtaFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are the default preferences the activity uses, so a test can seed "country" before a
     * start and read the stored consent after a click.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());

    @Before
    public void setUp() {
        // The holder field is static, so clearing it stops a dialog left by an earlier test from
        // satisfying or breaking the null and isShowing checks.
        PrivacyDialogHolder.dialog = null;
    }

    /**
     * setup() drives the activity to resumed. Idling the main looper afterwards runs work the
     * activity posted, such as opening the consent dialog.
     */
    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MainActivity start() {
        return start(new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class));
    }

    @Test
    public void agreeStoresConsentAndTheNextStartShowsNoDialog() {
        // With no stored country or consent, the first start opens the dialog. Its text mentions
        // the privacy policy and its decline button is visible.
        start();
        View content = PrivacyDialogHolder.dialog.findViewById(R.id.tv_content);
        assertTrue(PrivacyDialogHolder.dialog.isShowing());
        assertTrue(((TextView) content).getText().toString().contains("Privacy Policy"));
        assertEquals(View.VISIBLE, PrivacyDialogHolder.dialog.findViewById(R.id.btn_no).getVisibility());
        PrivacyDialogHolder.dialog.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("isAgree", false));
        assertNull(PrivacyDialogHolder.dialog);
        // A second start, now with "isAgree" true, leaves the holder null, which means no dialog
        // was shown.
        start();
        assertNull(PrivacyDialogHolder.dialog);
    }

    @Test
    public void euCountryHidesDeclineAndBackClosesTheApp() {
        // commit writes the country synchronously, so it is stored before the activity reads it.
        prefs.edit().putString("country", "de").commit();
        MainActivity activity = start();
        assertEquals(View.GONE, PrivacyDialogHolder.dialog.findViewById(R.id.btn_no).getVisibility());
        // With decline hidden, back on the dialog finishes the activity and stores no consent.
        PrivacyDialogHolder.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertFalse(prefs.getBoolean("isAgree", false));
    }

    @Test
    public void policyLinkOpensThePolicyPageFromItsSetting() throws Exception {
        MainActivity activity = start();
        TextView content = PrivacyDialogHolder.dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The first clickable span in the dialog text is the policy link. Clicking it starts
        // WebViewActivity with privacy_policy_url in the "url" extra.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_policy_url), next.getStringExtra("url"));
        // That URL must answer HTTP 200 while the local backend runs. stop sits in finally so the
        // server is shut down even when the assertion fails.
        BackendServer server = BackendServer.start(8765);
        try {
            assertEquals(200, ((HttpURLConnection) new URL(next.getStringExtra("url")).openConnection()).getResponseCode());
        } finally {
            server.stop();
        }
    }

    @Test
    public void declineClosesTheAppWithoutConsent() {
        MainActivity activity = start();
        PrivacyDialogHolder.dialog.findViewById(R.id.btn_no).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(prefs.getBoolean("isAgree", false));
    }

    @Test
    public void eachTabIconShowsOnlyItsFragment() {
        MainActivity activity = start();
        Fragment[] tabs = {activity.homeFragment, activity.wallpaperFragment, activity.stickerStoreFragment, activity.myFragment};
        // Tabs are clicked out of order, and after every click all four icons and fragments are
        // checked. A tab that fails to deselect or hide after any switch is caught. The tabs array
        // follows the tabIcons order: home, wallpaper, sticker store, my.
        for (int tab : new int[] {2, 3, 1, 0}) {
            activity.tabIcons.get(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                AppCompatImageView icon = activity.tabIcons.get(i);
                assertEquals(i == tab, icon.isSelected());
                assertEquals(i == tab, tabs[i].isVisible());
            }
        }
    }

    @Test
    public void storeExtrasOpenTheirCategory() {
        String[] extras = {"STICKERS", "EMOTICONS", "COOLFONTS", "SOUNDS"};
        for (int i = 0; i < extras.length; i++) {
            // Index i of extras is also the expected store page. For example, STICKERS gives page
            // 0 and SOUNDS gives page 3, always on tab 2 with home hidden.
            MainActivity activity = start(MainActivity.Companion.newIntent(ApplicationProvider.getApplicationContext()).putExtra(extras[i], true));
            assertEquals(2, activity.currentTab);
            assertEquals(i, activity.stickerStoreFragment.currentPage);
            assertTrue(activity.stickerStoreFragment.isVisible());
            assertFalse(activity.homeFragment.isVisible());
            assertTrue(activity.stickerStoreFragment.requireView().findViewById(R.id.pageTV) instanceof TextView);
        }
    }

    @Test
    public void settingsExtraOpensAppSettings() {
        MainActivity activity = start(new Intent().putExtra("SETTINGS", true));
        assertEquals(AppSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushExtrasOpenThemeDetail() {
        // pub_id 7 becomes key_push 7, theme_key "k" becomes the key of the Item extra, and
        // key_source is "push".
        MainActivity activity = start(new Intent().putExtra("pub_id", 7).putExtra("open_page", 5).putExtra("theme_key", "k"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("push", next.getStringExtra("key_source"));
        assertEquals(7, next.getIntExtra("key_push", 0));
        assertEquals("k", ((Item) next.getSerializableExtra("key_item")).key);
    }

    @Test
    public void moreAppsScrollsTheHomeTabOnceItsViewExists() {
        MainActivity activity = start();
        // Tab 1 is selected first, so MORE_APPS must switch back to home. Idling lets the scroll
        // run once the home view exists.
        activity.tabIcons.get(1).performClick();
        activity.onNewIntent(new Intent().putExtra("MORE_APPS", true));
        shadowOf(Looper.getMainLooper()).idle();
        LoadingStateBinding home = (LoadingStateBinding) activity.homeFragment.binding;
        assertEquals(0, activity.currentTab);
        assertTrue(home.scrollView.getScrollY() > 0);
    }

    @Test
    public void backShowsTheRedeemDialog() {
        MainActivity activity = start();
        // Back opens the RedeemCtaFragment dialog tagged "redeem" and does not finish the
        // activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment redeem = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("redeem");
        assertTrue(redeem instanceof RedeemCtaFragment);
        assertTrue(redeem.getDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
