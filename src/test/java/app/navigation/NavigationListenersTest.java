/*
 * Drives the navigation screen under Robolectric by clicking its views. It then checks the tab
 * index, view selection, messages captured by ShadowLog and the intents the activity started. Each
 * test gets a freshly set-up activity and an empty log. The current tab and the store fragment's
 * page decide which downloads category opens. A broadcast or a dialog dismissal reselects the tab
 * named by the index.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.ui.MyDownloadsActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NavigationListenersTest {
    private NavigationActivityNew activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(NavigationActivityNew.class).setup().get();
        // Cleared after setup so messages logged while the activity started can't satisfy or spoil
        // the contains checks.
        ShadowLog.clear();
    }

    private String logged() {
        StringBuilder out = new StringBuilder();
        // Joins every captured message, one per line, so tests can look for a substring whatever
        // tag or level logged it.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) out.append(item.msg).append('\n');
        return out.toString();
    }

    private String nextDownloadsCategory() {
        // Takes the next started intent off the shadow's queue, so each call checks a separate
        // click; a click that started nothing gives null and fails here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDownloadsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(MyDownloadsActivity.EXTRA_CATEGORY);
    }

    @Test
    public void tabTapsSelectTheTabThenReportIt() {
        activity.findViewById(R.id.nav_tab_second).performClick();
        assertEquals(1, activity.currentTab);
        assertTrue(activity.findViewById(R.id.nav_tab_second).isSelected());
        assertTrue(logged().contains("tab_click"));
        activity.findViewById(R.id.nav_tab_first).performClick();
        assertEquals(0, activity.currentTab);
        assertFalse(activity.findViewById(R.id.nav_tab_second).isSelected());
    }

    @Test
    public void downloadsOpenForTheCurrentTabAndStorePage() {
        activity.findViewById(R.id.nav_download).performClick();
        // With nothing changed the first tab is current, which opens the theme category.
        assertEquals("theme", nextDownloadsCategory());
        activity.findViewById(R.id.nav_tab_second).performClick();
        activity.findViewById(R.id.nav_download).performClick();
        assertEquals("sticker", nextDownloadsCategory());
        // Switching the store fragment's page decides the category from then on: the emoticon page
        // opens emoticon and logs its source.
        activity.storeFragment.openCategory(activity.storeFragment.emoticonPage);
        activity.findViewById(R.id.nav_download).performClick();
        assertEquals("emoticon", nextDownloadsCategory());
        assertTrue(logged().contains("source=textface"));
        activity.storeFragment.openCategory(activity.storeFragment.zalleRioPage);
        activity.findViewById(R.id.nav_download).performClick();
        assertEquals("zallerio", nextDownloadsCategory());
    }

    @Test
    public void diyButtonsOpenTheDiyScreenAndOnlyOneLogs() {
        activity.findViewById(R.id.nav_create).performClick();
        assertEquals(TortaRenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // nav_create opens the same screen as nav_diy but is expected to log no diy_float message.
        assertFalse(logged().contains("diy_float"));
        activity.findViewById(R.id.nav_diy).performClick();
        assertEquals(TortaRenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logged().contains("diy_float"));
    }

    @Test
    public void stateBroadcastAndDialogDismissRefreshTheTabs() {
        activity.currentTab = 1;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // After the input-method broadcast is handled the flag reads false and the selection
        // follows the index set just before it.
        assertFalse(activity.stateChanged);
        assertTrue(activity.findViewById(R.id.nav_tab_second).isSelected());
        activity.selectTab(0);
        activity.stateChanged = true;
        activity.currentTab = 1;
        // A null dialog is passed; with stateChanged set, dismissal must select the tab named by
        // currentTab, replacing the tab 0 chosen above.
        new NavigationDismissListener(activity).onDismiss(null);
        assertTrue(activity.findViewById(R.id.nav_tab_second).isSelected());
    }
}
