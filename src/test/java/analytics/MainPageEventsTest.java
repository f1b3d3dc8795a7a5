/*
 * Drives the main activity under Robolectric and checks the analytics lines it logs under the
 * Analytics tag: one show event for the screen, and tab_show events that carry the tab label and
 * the app package.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralerix.ui.main.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainPageEventsTest {
    /**
     * The trailing space after the action makes the prefix match exact, so a longer action name
     * that starts with the same word is not counted.
     */
    private static List<String> events(String action) {
        return ShadowLog.getLogsForTag(Analytics.TAG).stream().map(l -> l.msg)
                .filter(m -> m.startsWith("page=main_page action=" + action + " ")).collect(Collectors.toList());
    }

    @Test
    public void mainScreenLogsItsShowAndEachTabShownWithItsLabel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.tabIcons.get(3).performClick();
        activity.tabIcons.get(3).performClick();
        // Idling the main looper runs any posted work, so events logged later than the clicks are
        // in ShadowLog before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events("show").size());
        List<String> tabs = events("tab_show");
        assertEquals(2, tabs.size());
        assertEquals(true, tabs.get(0).contains("tab=keyboard") && tabs.get(0).contains("package=" + activity.getPackageName()));
        assertEquals(true, tabs.get(1).contains("tab=my download"));
    }
}
