/*
 * Robolectric tests for the keyboard's function panels. Each test gets an Activity whose content
 * is a LinearLayout holding an EditText. setUp attaches KeyboardHost to that window with the
 * field's InputConnection and a callback that records each KeyboardAction in heard. Tests add a
 * panel to the window, click its views or post keyboard events, and then check one of three
 * things: the text committed to the field, the children EntryView lays out, or the actions the
 * panel listeners send.
 */
package ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import action.KeyboardAction;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.ikeyboard.theme.mexican.flower.style.R;
import events.EventHelper;
import keyboard.KeyboardHost;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The function panels in a keyboard window whose input goes to an EditText. */
@RunWith(RobolectricTestRunner.class)
public class FunctionPanelsTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list,
     * and the last test's equality check sees only its own four actions.
     */
    private final List<KeyboardAction> heard = new ArrayList<>();
    private Activity activity;
    private EditText field;
    private LinearLayout window;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so the views added below
        // belong to a resumed window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        window = new LinearLayout(activity);
        field = new EditText(activity);
        window.addView(field);
        activity.setContentView(window);
        // Attach runs after setContentView and hands over the field's own InputConnection. The
        // tests expect text that a panel commits to appear in field.
        KeyboardHost.attach(activity, window, field.onCreateInputConnection(new EditorInfo()), heard::add);
    }

    @Test
    public void numberPadCommitsTheTappedDigit() {
        NumberPadView pad = new NumberPadView(activity);
        window.addView(pad);
        // Taps on 7 and then 0 are expected to append in tap order, giving 70, rather than replace
        // the text.
        pad.findViewById(R.id.text_7).performClick();
        pad.findViewById(R.id.text_0).performClick();
        assertEquals("70", field.getText().toString());
    }

    @Test
    public void emailPadCommitsItsSuffix() {
        EmailSuffixView pad = new EmailSuffixView(activity);
        window.addView(pad);
        field.onCreateInputConnection(new EditorInfo()).commitText("me", 1);
        pad.findViewById(R.id.email_gmail).performClick();
        assertEquals("me@gmail.com", field.getText().toString());
        window.removeView(pad);
        pad.findViewById(R.id.email_yahoo).performClick();
        assertEquals("me@gmail.com", field.getText().toString());
    }

    @Test
    public void keyboardEventsRefreshTheEntryViewByEnabledState() {
        EntryView entries = new EntryView(activity);
        // Two left entries and one right entry, yet after event 23 the test expects one left child
        // and no right child. So not every listed entry becomes a child view.
        entries.entryLists.leftEntries.add(new EntryModel("search", 0, null));
        entries.entryLists.leftEntries.add(new EntryModel("logo", 2, "no_such_drawable"));
        entries.entryLists.rightEntries.add(new EntryModel("emoji", 1, null));
        window.addView(entries);
        // Event 21 with the keyboard disabled now and at the last refresh changes nothing.
        EventHelper.post(21, null, EventBus.getDefault());
        // Drains the main looper so that any delivery or refresh posted there runs before the
        // child count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, entries.leftContainer.getChildCount());
        // The keyboard is not enabled here, so event 23 shows the left entries; the logo has no drawable.
        EventHelper.post(23, null, EventBus.getDefault());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, entries.leftContainer.getChildCount());
        assertEquals(0, entries.rightContainer.getChildCount());
        assertEquals(View.GONE, entries.centerLogo.getVisibility());
        window.removeView(entries);
        // Removing the view from the window is expected to unregister it from the default
        // EventBus, so later events no longer reach it.
        assertTrue(!EventBus.getDefault().isRegistered(entries));
    }

    @Test
    public void refreshKeepsOnlyThePresentersOfTheShownEntries() {
        EntryView entries = new EntryView(activity);
        entries.entryLists.leftEntries.add(new EntryModel("search", 0, null));
        entries.refreshEntries();
        // Two refreshes with one shown entry must still leave one presenter. Each refresh
        // therefore drops the previous refresh's presenters rather than adding to them.
        entries.refreshEntries();
        assertEquals(1, entries.presenters.size());
    }

    @Test
    public void foldablePanelStartsCollapsed() {
        FoldableView view = new FoldableView(activity);
        // A new FoldableView starts collapsed: the fold control is INVISIBLE (not GONE) while the
        // unfold control is shown.
        assertEquals(View.INVISIBLE, view.foldView.getVisibility());
        assertEquals(View.VISIBLE, view.unfoldView.getVisibility());
    }

    @Test
    public void panelListenersActOnTheirPanel() {
        FunctionPanel panel = new FunctionPanel();
        // A one-element array lets the lambda below change a counter it captures, which a local
        // int would not allow.
        int[] toggles = {0};
        // controller takes a no-argument lambda; ToggleClickListener is expected to call it once
        // per click.
        panel.controller = () -> toggles[0]++;
        // The listeners get a null view, so the test expects them not to use the clicked view at
        // all.
        new ToggleClickListener(panel).onClick(null);
        assertEquals(1, toggles[0]);
        new ClearClickListener(panel).onClick(null);
        new ResetClickListener(panel).onClick(null);
        // Clear and reset each are expected to send DISMISS_PANEL and then REFRESH_KEYBOARD, in
        // that order, while the toggle sends nothing to heard.
        assertEquals(List.of(KeyboardAction.DISMISS_PANEL, KeyboardAction.REFRESH_KEYBOARD,
                KeyboardAction.DISMISS_PANEL, KeyboardAction.REFRESH_KEYBOARD), heard);
    }
}
