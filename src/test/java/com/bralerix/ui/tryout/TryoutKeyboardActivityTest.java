/*
 * Robolectric tests of the keyboard tryout screen: loading the theme list with ad slots, the bar
 * colour taken from the theme image, the input method activation flow, and the intents built for
 * each kind of theme. Native graphics mode makes bitmap drawing, PNG compression and pixel colours
 * real, and the colour test depends on that. Setup writes a red PNG for a local theme, then
 * applies that theme and another through the shared AppTracker instance, so every test begins with
 * "com.example.other" current. Tests choose whether this app's keyboard counts as selected by
 * writing the default input method setting before opening.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.bralerix.data.model.NativeAdItemData;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.ui.KeyboardTryActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ads.callback.AdListener;
import apkthemes.ApkTheme;
import backend.BackendServer;
import localthemes.LocalTheme;
import packthemes.PackTheme;
import theme.AppTracker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TryoutKeyboardActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private LocalTheme local;

    @Before
    public void knownLocalTheme() throws Exception {
        // A solid red 40 by 40 image, so any colour derived from it should be dominated by red.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File png = new File(context.getFilesDir(), "local_theme.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        local = new LocalTheme();
        local.packageName = "com.example.local";
        local.name = "Local";
        local.imagePath = png.getPath();
        // Applying local first and other second leaves other current. A test can then see the
        // screen switch to the local theme on opening.
        AppTracker.Companion.instance.apply(local);
        ApkTheme other = new ApkTheme();
        other.packageName = "com.example.other";
        AppTracker.Companion.instance.apply(other);
    }

    private TryoutKeyboardActivity open() {
        // Uses source "test" and the local theme from setup.
        Intent intent = TryoutKeyboardActivity.intentFactory.createThemeIntent(context, "test", local);
        return Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
    }

    /**
     * Up to 500 rounds of idling and 10 ms sleeps, roughly five seconds, followed by a final
     * assert.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The value is a component id. A package equal to this app's counts as selected in these
     * tests; another package counts as not selected.
     */
    private static void selectKeyboard(String id) {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    @Test
    public void opensWithDatasetThemesAndAdSlotsAfterItems2_12_22() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            TryoutKeyboardActivity activity = open();
            // The size is checked as soon as any item exists, so the whole list is expected to
            // arrive in one update.
            idleUntil(() -> activity.adapter.getItemCount() > 0);
            // 30 themes plus 3 ad slots. A slot after 2 themes lands at index 2, the next after 12
            // themes at 2 + 10 + 1 = 13, and the last after 22 themes at 24. Index 3 therefore
            // holds the third theme.
            assertEquals(33, activity.adapter.items.size());
            for (int i = 0; i < 33; i++) {
                boolean slot = i == 2 || i == 13 || i == 24;
                assertTrue("item " + i, slot ? activity.adapter.items.get(i) instanceof NativeAdItemData
                        : activity.adapter.items.get(i) instanceof ThemePageItem);
            }
            assertEquals("Theme 3", ((ThemePageItem) activity.adapter.items.get(3)).item.title);
        } finally {
            server.stop();
        }
    }

    @Test
    public void actionBarTakesTheColourOfTheThemeBackground() throws Exception {
        TryoutKeyboardActivity activity = open();
        View bar = TryoutKeyboardActivity.bindingOf(activity).actionBarContainer;
        // The bar starts with this resource colour. Waiting until the colour changes means the
        // theme image has been processed.
        int fallback = ContextCompat.getColor(activity, R.color.tryout_action_bar_color);
        idleUntil(() -> ((ColorDrawable) bar.getBackground()).getColor() != fallback);
        int color = ((ColorDrawable) bar.getBackground()).getColor();
        // Loose per-channel bounds accept a derived red that is not exactly pure red. The hex
        // string in the message shows the actual colour on failure.
        assertTrue(Integer.toHexString(color), Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60);
        assertEquals(color, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void notSelectedShowsActivationWhoseTapOpensImeSettings() {
        selectKeyboard("com.other.ime/.Ime");
        TryoutKeyboardActivity activity = open();
        // idleFor advances the main looper by 300 ms so delayed work posted at start has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, TryoutKeyboardActivity.bindingOf(activity).flActivate.getVisibility());
        assertEquals(View.GONE, TryoutKeyboardActivity.bindingOf(activity).flPreview.getVisibility());
        TryoutKeyboardActivity.bindingOf(activity).tvActivate.performClick();
        // The tap starts the input method settings for a result and changes the field's hint to
        // tryout_input_text_view_active.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());
        assertEquals(activity.getString(R.string.tryout_input_text_view_active), TryoutKeyboardActivity.bindingOf(activity).etKeyboardTry.getHint().toString());

        // This app's keyboard is selected before RESULT_OK is delivered, so the result is handled
        // as a successful activation that shows the soft input.
        selectKeyboard(context.getPackageName() + "/.Ime");
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        assertTrue(shadowOf(context.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void selectedKeyboardIsShown() {
        selectKeyboard(context.getPackageName() + "/.Ime");
        // createIntent carries no theme. With the keyboard already selected, the field takes
        // focus, soft input shows and the activation panel stays hidden.
        Intent intent = TryoutKeyboardActivity.createIntent(context);
        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(TryoutKeyboardActivity.bindingOf(activity).etKeyboardTry.hasFocus());
        assertTrue(shadowOf(context.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        assertEquals(View.GONE, TryoutKeyboardActivity.bindingOf(activity).flActivate.getVisibility());
    }

    @Test
    public void keyboardTryKeepsTheDownloadedThemeAsAPackAndHandsOnToTheTryScreen() {
        Intent intent = new Intent(context, KeyboardTryActivity.class).putExtra("type", "theme").putExtra("name", "rose")
                .putExtra("key_locked", false).putExtra("key_source", "popup");
        // KeyboardTryActivity finishes at once, after registering "rose" as a pack theme and
        // starting the tryout screen with type 3, the type intentFactory gives pack themes.
        assertTrue(Robolectric.buildActivity(KeyboardTryActivity.class, intent).setup().get().isFinishing());
        assertTrue(AppTracker.Companion.instance.findPackTheme("rose") != null);
        Intent next = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(3, next.getIntExtra("key_tryout_type", 0));
        // Opening the tryout screen with that intent makes rose current, starts loading and keeps
        // source "popup".
        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class, next).setup().get();
        assertEquals("rose", AppTracker.Companion.instance.currentTheme.packageName);
        assertEquals(Boolean.TRUE, activity.getViewModel().loading.getValue());
        assertEquals("popup", activity.source);
    }

    @Test
    public void rateDialogShowsOnTheSecondKeyboardShowOnly() {
        TryoutKeyboardActivity activity = open();
        // Dialogs shown while opening are counted first, so only those from onShown are compared:
        // none after the first call, one after the second, none more after the third.
        int before = ShadowDialog.getShownDialogs().size();
        activity.setupCompleteListener.onShown();
        assertEquals(before, ShadowDialog.getShownDialogs().size());
        activity.setupCompleteListener.onShown();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        activity.setupCompleteListener.onShown();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void localThemePackageIsFoundAndApplied() {
        assertEquals("com.example.other", AppTracker.Companion.instance.currentTheme.packageName);
        TryoutKeyboardActivity activity = open();
        assertEquals("com.example.local", AppTracker.Companion.instance.currentTheme.packageName);
        assertEquals(Boolean.TRUE, activity.getViewModel().loading.getValue());
    }

    @Test
    public void leavingShowsTheExitPlacementAndFinishes() {
        List<String> events = new ArrayList<>();
        // A dynamic proxy implements AdListener and records the name of every callback it
        // receives.
        AdListener recorder = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdListener.class},
                (proxy, method, args) -> events.add(method.getName()));
        // The listener is added to the shared ExitAd singleton and removed in finally, so it stops
        // recording before later tests run.
        tryoutads.ExitAd.INSTANCE.addListener(recorder);
        try {
            TryoutKeyboardActivity activity = open();
            assertFalse(activity.isFinishing());
            // The toolbar back button finishes the screen, and onAdClosed has been reported by the
            // time the click returns.
            activity.findViewById(R.id.toolBarBack).performClick();
            assertTrue(activity.isFinishing());
            assertTrue(events.toString(), events.contains("onAdClosed"));
        } finally {
            tryoutads.ExitAd.INSTANCE.removeListener(recorder);
        }
    }

    @Test
    public void intentFactoryGivesEachKindOfThemeItsType() {
        ApkTheme apk = new ApkTheme();
        apk.packageName = "com.example.apk";
        PackTheme pack = new PackTheme();
        pack.packageName = "com.example.pack";
        TryoutKeyboardActivity.IntentFactory factory = TryoutKeyboardActivity.intentFactory;
        Intent[] intents = {factory.createThemeIntent(context, "s", apk), factory.createThemeIntent(context, "s", pack),
                factory.createThemeIntent(context, "s", local), TryoutKeyboardActivity.createIntent(context)};
        // Expected types by position: apk 1, pack 3, local 4, and 15 for the plain intent from
        // createIntent. Each theme intent also carries its theme's package name.
        int[] types = {1, 3, 4, 15};
        String[] packages = {"com.example.apk", "com.example.pack", "com.example.local", ""};
        for (int i = 0; i < intents.length; i++) {
            assertEquals(types[i], intents[i].getIntExtra("key_tryout_type", 0));
            assertEquals(packages[i], intents[i].getStringExtra("key_package_name"));
        }
    }
}
