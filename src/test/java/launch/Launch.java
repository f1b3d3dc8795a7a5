/*
 * Launches the app the way the home screen would and reports where it ends up, with a screenshot.
 * The optional launch.extra property adds extras to the launcher intent. The main looper then
 * advances in 100 ms steps, and each activity that gets started is built in turn, until one
 * appears that is not the launcher activity. The backend runs for the whole launch so that network
 * calls from the screens get answers.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the host would: the manifest's launcher with an optional extra
 * (-Dlaunch.extra=STICKERS or pub_id=7,open_page=5,theme_key=k), lets the main looper run until
 * the splash has moved on, prints the activity reached and writes target/launch.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Frames fire only as the clock moves, as on a device; the splash animation loops until it ends.
        ShadowChoreographer.setPaused(true);
        BackendServer server = BackendServer.start(8765);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The manifest's launcher intent names the first activity, and its class name later
            // tells the launcher apart from the activity it leads to.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String extra = System.getProperty("launch.extra", "");
            // Each comma-separated part becomes an extra: "STICKERS" becomes data=STICKERS,
            // "pub_id=7" becomes the int 7, and "theme_key=k" becomes the string "k". Empty parts,
            // such as those from the empty default, are skipped.
            for (String part : extra.split(",")) {
                if (part.isEmpty()) continue;
                // The limit of 2 keeps any further '=' inside the value.
                String[] kv = part.split("=", 2);
                if (kv.length == 1) intent.putExtra("data", kv[0]);
                else if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("started: " + activity.getClass().getName());
            // At most 600 steps of 100 ms, or one minute of looper time, are allowed for the
            // splash to move on.
            for (int i = 0; i < 600; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(app).getNextStartedActivity();
                // Steps that started nothing, or that started an implicit intent with no
                // component, just let time run on.
                if (next == null || next.getComponent() == null) continue;
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("started: " + activity.getClass().getName());
                // A restart of the launcher activity itself keeps the loop going; any other
                // activity is the destination, which then gets one more second to settle before
                // the loop stops.
                if (!activity.getClass().getName().equals(intent.getComponent().getClassName())) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    break;
                }
            }
            System.out.println("reached: " + activity.getClass().getName());
            // An activity that the destination opened in that last second is only reported, not
            // built.
            Intent opened = shadowOf(app).getNextStartedActivity();
            if (opened != null && opened.getComponent() != null) {
                System.out.println("it opened: " + opened.getComponent().getClassName() + " " + opened.getExtras());
            }
            screenshot(activity, "target/launch.png");
        } finally {
            server.stop();
        }
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is at least 1×1, since Bitmap.createBitmap rejects a zero width or height
        // when the decor view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is drawn over a half-transparent black wash, centred on the screen as
        // it would appear.
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            System.out.println("dialog: " + top.getWidth() + "x" + top.getHeight());
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
