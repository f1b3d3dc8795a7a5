package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.splash.SplashFragment;
import databinding.SplashFragmentBinding;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    // The splash animation loops until the splash ends; frames run only as the test moves the clock.
    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
    }

    private EntryActivity start(Intent intent) {
        return Robolectric.buildActivity(EntryActivity.class, intent).setup().get();
    }

    // Small steps, so the progress tick and the animation frames run at their own times.
    private void idle(long millis) {
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void onlineSplashAnimatesTicksAndTimesOutIntoMainActivity() {
        EntryActivity activity = start(new Intent(app, EntryActivity.class));
        SplashFragment splash = (SplashFragment) activity.getSupportFragmentManager().getFragments().get(0);
        idle(200);
        assertTrue(((SplashFragmentBinding) splash.binding).keyboardIV.getTranslationY() < 0);
        idle(3300);
        assertTrue(splash.progress > 30);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(3600);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineSplashToastsAndUsesTheShortTimeout() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        start(new Intent(app, EntryActivity.class));
        assertEquals(app.getString(com.ikeyboard.theme.mexican.flower.style.R.string.out_of_network), ShadowToast.getTextOfLatestToast());
        idle(2900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(200);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataExtraIsHandedToMainActivity() {
        start(new Intent(app, EntryActivity.class).putExtra("data", "STICKERS"));
        idle(7100);
        assertTrue(shadowOf(app).getNextStartedActivity().hasExtra("STICKERS"));
    }
}
