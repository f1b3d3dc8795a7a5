/*
 * Shows a settings page whose whole content is one padded text view, built without a layout file.
 * The nested Companion's start builds an explicit intent for this activity and starts it from the
 * given context.
 */
package com.bralerix.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.mexican.flower.style.R;

/** The app's settings screen, opened from the home tab and by MainActivity's SETTINGS extra. */
public class AppSettingsActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.main_settings);
        // The one-argument setTextSize takes scaled pixels, so this is 20sp.
        title.setTextSize(20);
        title.setPadding(48, 48, 48, 48);
        setContentView(title);
    }

    public static final class Companion {
        public void start(Context context) {
            context.startActivity(new Intent(context, AppSettingsActivity.class));
        }
    }
}
