/*
 * Checks the detail screen's apply button, which depends on the saved unlock flag and on the theme
 * config type and payload in preferences. Without a flag the button is hidden. With the default
 * type the payload goes to the AppTracker singleton and nothing starts. Type 4 starts the checkout
 * screen for a result and leaves the theme unapplied.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.plugin.activity.CheckOutActivity;
import com.bralerix.ui.detail.DetailActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import prefs.FlagStore;
import prefs.PrefsProvider;
import theme.AppTracker;

@RunWith(RobolectricTestRunner.class)
public class CheckOutLauncherTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // The singleton is initialised before each activity is built, since the tests read its
        // currentTheme afterwards.
        AppTracker.Companion.instance.init(context);
    }

    private DetailActivity detail(int index) {
        // The index extra selects the entry the screen shows; each test pairs it with its own
        // unlock flag.
        Intent intent = new Intent(context, DetailActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void lockedKeyboardOffersNoApply() {
        assertEquals(View.GONE, detail(0).findViewById(R.id.applyTV).getVisibility());
    }

    @Test
    public void typeZeroAppliesThePayloadThroughTheRegistry() {
        FlagStore.save(context, "wa_unlocked");
        // commit writes synchronously, so the value is stored before the activity reads it during
        // setup.
        PrefsProvider.get(context).edit().putString("theme_config_payload", "com.example.flower").commit();
        DetailActivity activity = detail(0);
        activity.findViewById(R.id.applyTV).performClick();
        assertEquals("com.example.flower", AppTracker.Companion.instance.currentTheme.packageName);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void typeFourOpensCheckOutAndStaysUnapplied() {
        FlagStore.save(context, "tg_unlocked");
        PrefsProvider.get(context).edit().putInt("theme_config_type", 4).commit();
        DetailActivity activity = detail(1);
        activity.findViewById(R.id.applyTV).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CheckOutActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(102, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("tg_specific_theme", false));
        // Building the checkout activity from the exact started intent shows it sets
        // RESULT_CANCELED by itself, and the theme stays null.
        Activity checkOut = Robolectric.buildActivity(CheckOutActivity.class, started.intent).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkOut).getResultCode());
        assertNull(AppTracker.Companion.instance.currentTheme);
    }
}
