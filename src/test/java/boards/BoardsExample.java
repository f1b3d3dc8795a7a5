/*
 * Runs the boards and panels one after another inside a single Robolectric activity with a real
 * EditText, and prints what each step produces instead of asserting. The host is attached with the
 * field's input connection, so panel taps can type into it, and it prints every action it hears. A
 * local BackendServer on port 8765 runs for the whole sequence and is stopped in finally even when
 * a step throws. The font board is waited for, laid out and tapped, then hidden and released. The
 * clipboard board, number pad, email suffix and entry views follow in the same window.
 */
package boards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.zallerio.ClipboardModule;
import app.zallerio.ZalleRioModule;
import backend.BackendServer;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.mexican.flower.style.R;
import events.EventHelper;
import keyboard.KeyboardHost;
import ui.panel.EmailSuffixView;
import ui.panel.EntryView;
import ui.panel.NumberPadView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the keyboard host's part for the boards and panels: creates each in an activity window,
 * calls handleIntent, createView and onShow, hands them taps and prints what happened. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardsExample {
    /**
     * Idles the main looper and then sleeps 20 ms, repeating until millis of wall-clock time have
     * passed; 100 ms gives about five rounds, and 0 runs none.
     */
    private static void runLooper(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            LinearLayout window = new LinearLayout(activity);
            window.setOrientation(LinearLayout.VERTICAL);
            EditText field = new EditText(activity);
            window.addView(field);
            activity.setContentView(window);
            KeyboardHost.attach(activity, window, field.onCreateInputConnection(new EditorInfo()),
                    action -> System.out.println("host heard " + action));

            ZalleRioModule fonts = new ZalleRioModule();
            fonts.handleIntent(new Intent());
            window.addView(fonts.createView(window), new LinearLayout.LayoutParams(480, 600));
            fonts.onShow();
            // Waits up to 100 rounds of 100 ms, about ten seconds, for the backend fonts to fill
            // the adapter.
            for (int i = 0; i < 100 && fonts.adapter.fonts.isEmpty(); i++) runLooper(100);
            fonts.onShow();
            runLooper(100);
            // The 1600-pixel height leaves room for the field and the 600-pixel board, so the rows
            // are laid out and their holders exist.
            window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 480, 1600);
            for (Object o : fonts.adapter.fonts) {
                ZalleRioResouce font = (ZalleRioResouce) o;
                System.out.println("cool font " + font.name + " " + font.mPreview + (font.isAdded() ? " added" : " locked"));
            }
            ((ZalleRioModule.FontViewHolder) fonts.binding.rvFontList.findViewHolderForAdapterPosition(1)).binding.root.performClick();
            // Position 1 is the first font after normal; the printed class shows what a tap on it
            // started, or null if nothing started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            System.out.println("tap on a locked font started " + (started == null ? null : started.getComponent().getClassName()));
            fonts.binding.imgToolbarBack.performClick();
            fonts.onHide();
            fonts.release();
            // The font board leaves the window and the field is put back, so the next views sit
            // below it.
            window.removeAllViews();
            window.addView(field);

            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clip", "copied text"));
            // The primary clip is set just before this board is created and shown.
            ClipboardModule clipboard = new ClipboardModule();
            clipboard.handleIntent(new Intent());
            window.addView(clipboard.createView(window));
            clipboard.onShow();
            System.out.println("clipboard board " + clipboard.titleView.getText() + ", showing " + clipboard.isShowing());
            clipboard.onHide();
            clipboard.release();

            NumberPadView numbers = new NumberPadView(activity);
            window.addView(numbers);
            // Taps 4 and then 2 on the number pad, then the gmail suffix; the printed field text
            // shows what these taps typed through the host's input connection.
            numbers.findViewById(R.id.text_4).performClick();
            numbers.findViewById(R.id.text_2).performClick();
            EmailSuffixView email = new EmailSuffixView(activity);
            window.addView(email);
            email.findViewById(R.id.email_gmail).performClick();
            System.out.println("input field holds " + field.getText());

            EntryView entries = new EntryView(activity);
            // The entry is added before the view joins the window; event 23 is then posted on the
            // default EventBus and the looper is run, so the printed count reflects any handling.
            entries.entryLists.leftEntries.add(new EntryModel("search", 0, null));
            window.addView(entries);
            EventHelper.post(23, null, EventBus.getDefault());
            runLooper(100);
            System.out.println("entry view shows " + entries.leftContainer.getChildCount() + " left entries after event 23");
        } finally {
            server.stop();
        }
    }
}
