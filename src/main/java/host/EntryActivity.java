package host;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.SplashFragment;

import com.bralerix.ui.main.MainActivity;

/** Launcher: shows the splash, which then opens MainActivity through openDefault or openTarget. */
public class EntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SplashFragment()).commit();
        }
    }

    // A push's extras (pub_id, open_page, theme_key) go on to MainActivity.handleIntent.
    public void openDefault() {
        startActivity(MainActivity.Companion.newIntent(this).putExtras(getIntent()));
    }

    // The data value names the extra MainActivity.handleIntent acts on, e.g. STICKERS.
    public void openTarget(String data) {
        startActivity(MainActivity.Companion.newIntent(this).putExtra(data, true));
    }
}
