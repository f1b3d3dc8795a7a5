/*
 * Checks the cool-font board and the clipboard board inside a Robolectric activity that has
 * KeyboardHost attached, and collects every action the host receives in a list. Font tests that
 * need backend fonts start a local BackendServer on port 8765. They then build the board through
 * showFontBoard, which waits for the adapter to fill and lays the board out so view holders can be
 * looked up by font name. Tests that change the selected font through the shared ZalleRioManager
 * put the default font back before they end. The clipboard test covers the keyboard-size pipeline,
 * the header layout and the theme-dependent menu tint.
 */
package app.zallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import action.KeyboardAction;
import app.ui.observers.ZalleRioManager;
import backend.BackendServer;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.mexican.flower.style.R;
import databinding.CoolFontBinding;
import keyboard.KeyboardHost;
import pipeline.StatePipeline;
import service.ServiceManager;
import service.ServiceType;
import service.impl.StateService;
import theme.AppTracker;
import theme.ThemeInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cool-font and clipboard boards as the keyboard host loads them. */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest {
    /**
     * Every KeyboardAction the host reports, in order; tests compare it with an exact list or
     * check that it stays empty.
     */
    private final List<KeyboardAction> heard = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;
    private BackendServer server;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // No input connection is given here; the last argument makes the host append each action
        // it hears to the list.
        KeyboardHost.attach(activity, container, null, heard::add);
    }

    @After
    public void tearDown() {
        // JUnit makes a fresh instance per test, and server stays null in tests that run with the
        // backend down, so only a server this test started is stopped.
        if (server != null) server.stop();
    }

    /**
     * Goes through handleIntent, createView and onShow as the host would, with a 480x800 board.
     */
    private ZalleRioModule showFontBoard() {
        ZalleRioModule module = new ZalleRioModule();
        module.handleIntent(new Intent());
        container.addView(module.createView(container), new FrameLayout.LayoutParams(480, 800));
        module.onShow();
        // Polls up to 500 times with a 10 ms sleep, about five seconds, idling the main looper
        // each round so posted work can run; if no fonts arrive the loop just ends and the later
        // assertions fail.
        for (int i = 0; i < 500 && module.adapter.fonts.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // onShow runs a second time now that the adapter is filled, followed by another idle of
        // the main looper.
        module.onShow();
        shadowOf(Looper.getMainLooper()).idle();
        // Exact measure and layout make the RecyclerView bind its visible rows; without them
        // findViewHolderForAdapterPosition finds no holder.
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 480, 800);
        return module;
    }

    private List<String> names(ZalleRioModule module) {
        List<String> names = new ArrayList<>();
        // Each adapter entry is cast to ZalleRioResouce; the resulting order is the board's
        // display order.
        for (Object font : module.adapter.fonts) names.add(((ZalleRioResouce) font).name);
        return names;
    }

    private ZalleRioModule.FontViewHolder holder(ZalleRioModule module, String name) {
        // The position comes from the name list, so the holder matches the row showing that font;
        // a row that is not laid out gives null.
        int position = names(module).indexOf(name);
        return (ZalleRioModule.FontViewHolder) module.binding.rvFontList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void fontBoardListsBackendFontsAfterNormalWithLocks() {
        server = BackendServer.start(8765);
        ZalleRioModule module = showFontBoard();
        // With the backend up, its fonts sit between normal and the two remaining defaults;
        // compare the three-name list when it is down.
        assertEquals(List.of("normal", "script", "fraktur", "double", "circle", "fullwidth"), names(module));
        assertEquals("Normal", holder(module, "normal").binding.tvZalleRioName.getText().toString());
        // The selected font carries the actived icon, and a font not yet added carries the lock
        // icon.
        assertEquals(R.drawable.ic_kb_cool_font_actived, shadowOf(holder(module, "normal").binding.imgZalleRioState.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_kb_cool_font_lock, shadowOf(holder(module, "script").binding.imgZalleRioState.getDrawable()).getCreatedFromResId());
        assertFalse(module.binding.statusView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingAnAddedFontAppliesItAndTellsTheHost() {
        server = BackendServer.start(8765);
        // Adding fraktur before the board is built makes it an added font, which shows no state
        // icon because it is not the selected one.
        ZalleRioManager.getInstance().addFont(activity, new ZalleRioResouce("fraktur", "\ud835\udd04\ud835\udd1f\ud835\udd20"));
        ZalleRioModule module = showFontBoard();
        ZalleRioModule.FontViewHolder fraktur = holder(module, "fraktur");
        assertNull(fraktur.binding.imgZalleRioState.getDrawable());
        fraktur.binding.root.performClick();
        assertEquals("fraktur", ZalleRioManager.getInstance().getSelectedFont().name);
        // Exactly one TRYOUT_COOL_FONT action reaches the host, and no activity starts, unlike a
        // tap on a locked font.
        assertEquals(List.of(KeyboardAction.TRYOUT_COOL_FONT), heard);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Restores the default so that this selection does not carry into later tests through the
        // shared manager.
        ZalleRioManager.getInstance().applyFont(activity, ZalleRioModule.defaultFont);
    }

    @Test
    public void applyOnAFontsPageAddsItToTheBoardWhereATapAppliesIt() {
        server = BackendServer.start(8765);
        ZalleRioResouce font = new ZalleRioResouce("double", "\ud835\udd38\ud835\udd53\ud835\udd54");
        // The fonts page is built from the intent that Companion.newIntent makes for this font;
        // Apply both opens the tryout keyboard and selects the font.
        ZalleRioContentActivity page = Robolectric.buildActivity(ZalleRioContentActivity.class,
                ZalleRioContentActivity.Companion.newIntent(activity, font)).setup().get();
        ((CoolFontBinding) page.getBinding()).btnApply.performClick();
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("double", ZalleRioManager.getInstance().getSelectedFont().name);
        // The selection is reset before the board is shown, so the tap below is what selects
        // double again.
        ZalleRioManager.getInstance().applyFont(activity, ZalleRioModule.defaultFont);
        ZalleRioModule.FontViewHolder added = holder(showFontBoard(), "double");
        assertNull(added.binding.imgZalleRioState.getDrawable());
        added.binding.root.performClick();
        assertEquals("double", ZalleRioManager.getInstance().getSelectedFont().name);
        ZalleRioManager.getInstance().applyFont(activity, ZalleRioModule.defaultFont);
    }

    @Test
    public void tappingALockedFontOpensItsPage() {
        server = BackendServer.start(8765);
        ZalleRioModule module = showFontBoard();
        // script comes from the backend and is locked, so the tap opens its page on the host
        // activity and no action reaches the host.
        holder(module, "script").binding.root.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZalleRioContentActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void withTheBackendDownOnlyTheDefaultFontsShow() {
        // No server is started, so only the built-in defaults remain.
        ZalleRioModule module = showFontBoard();
        assertEquals(List.of("normal", "circle", "fullwidth"), names(module));
    }

    @Test
    public void clipboardBoardShowsUnderATintedHeaderAndResetsItsSize() {
        ClipboardModule module = new ClipboardModule();
        module.handleIntent(new Intent());
        container.addView(module.createView(container));
        List<String> messages = new ArrayList<>();
        // Listens on the BoardLayoutModule KeyboardSize pipeline and keeps only the name of each
        // message.
        StatePipeline pipeline = ((StateService) ServiceManager.getService(ServiceType.SERVICE_STATE)).obtainPipeline("BoardLayoutModule", "KeyboardSize");
        pipeline.addListener((message, data) -> messages.add(message));
        // A first onShow with no size stored sends nothing; once a size of 600 is set, the next
        // onShow sends a single reset_size_pipeline message.
        module.onShow();
        assertTrue(module.isShowing());
        assertTrue(messages.isEmpty());
        pipeline.setValue(600);
        module.onShow();
        assertEquals(List.of("reset_size_pipeline"), messages);
        assertEquals("Clipboard", module.titleView.getText().toString());
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 480, 800);
        // After layout the list starts no higher than the divider's bottom, so the header is not
        // covered.
        assertTrue(module.clipboardAdapter.getView().getTop() >= module.rootView.findViewById(R.id.divider).getBottom());
        // Under the default theme the menu background is black at alpha 0x33 and the title text is
        // white.
        assertEquals(0x33000000, ((ColorDrawable) module.rootView.findViewById(R.id.main_menu).getBackground()).getColor());
        module.release();
        assertNull(module.clipboardData);

        assertEquals(0xFFFFFFFF, module.titleView.getCurrentTextColor());
        ThemeInfo wind = new ThemeInfo();
        wind.name = "Wind";
        // currentTheme is global; it is set only around createView and cleared before the
        // assertion, since the tint is fixed once the view is built.
        AppTracker.Companion.instance.currentTheme = wind;
        ClipboardModule windBoard = new ClipboardModule();
        windBoard.handleIntent(new Intent());
        windBoard.createView(container);
        AppTracker.Companion.instance.currentTheme = null;
        // Under a theme named Wind the same alpha is applied to white instead of black.
        assertEquals(0x33FFFFFF, ((ColorDrawable) windBoard.rootView.findViewById(R.id.main_menu).getBackground()).getColor());
    }
}
