/*
 * Checks that the back buttons on three pages close their page, and that the Yes button on each of
 * two dialogs does its job. One helper starts any activity with a url extra that only the web view
 * page needs.
 */
package tortaren.crop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;
import com.bralerix.ui.settings.AboutActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import actions.ActionFragment;
import dialog.ExitDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTargetsTest {
    /**
     * The same intent, carrying a "url" extra, is used for every activity; pages other than the
     * web view simply ignore it.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), cls).putExtra("url", "http://127.0.0.1:1/policy.html");
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The page must not already be finishing, or the check after the click would prove nothing.
     */
    private static boolean backCloses(Activity activity) {
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnBack).performClick();
        return activity.isFinishing();
    }

    @Test
    public void backButtonsOfSettingsWebViewAndAboutCloseTheirPage() {
        assertTrue(backCloses(start(SettingsActivity.class)));
        assertTrue(backCloses(start(WebViewActivity.class)));
        assertTrue(backCloses(start(AboutActivity.class)));
    }

    @Test
    public void exitDialogYesFinishesItsHostAndLogs() {
        AboutActivity host = start(AboutActivity.class);
        ExitDialogFragment dialog = new ExitDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "exit");
        // DialogFragment.show only commits a transaction; idling runs it, so the dialog's view
        // exists before the button lookup.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.btnYes).performClick();
        assertTrue(host.isFinishing());
        // Yes also logs the exit-popup click under the "Analytics" tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.contains("page=exit_pop action=yes_click")));
    }

    @Test
    public void actionFragmentButtonDismissesIt() {
        AboutActivity host = start(AboutActivity.class);
        ActionFragment dialog = new ActionFragment();
        dialog.show(host.getSupportFragmentManager(), "action");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.btnYes).performClick();
        // A second idle lets the dismissal's transaction run, so the fragment is gone from its tag
        // while the host stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("action"));
        assertFalse(host.isFinishing());
    }
}
