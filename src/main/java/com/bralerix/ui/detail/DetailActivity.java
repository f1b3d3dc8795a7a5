/*
 * Shows one of two extra keyboards, chosen by the index extra, and rechecks its lock state on
 * every resume, toggling between the Apply and locked labels. Launcher.start opens it with the
 * index set. A tap on Apply builds a CheckOutLauncher for that keyboard, applies the theme and
 * then opens checkout.
 */
package com.bralerix.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.mexican.flower.style.R;

import app.util.CheckOutLauncher;
import helpers.CollectionUtils;

/**
 * Detail of one extra keyboard (index 0 WA, 1 TG). Apply is offered only once that keyboard is
 * unlocked, and applies through CheckOutLauncher by the configured theme type.
 */
public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    public static final Launcher launcher = new Launcher();

    public int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboard_detail_activity);
        // A missing index defaults to 0, WA; any value other than 1 also shows the WA title and
        // colour.
        index = getIntent().getIntExtra("index", 0);
        ((TextView) findViewById(R.id.titleTV)).setText(index == 1 ? R.string.main_keyboard_tg : R.string.main_keyboard_wa);
        findViewById(R.id.previewIV).setBackgroundResource(index == 1 ? R.color.main_tg : R.color.main_wa);
        findViewById(R.id.applyTV).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume, not onCreate, so a keyboard unlocked elsewhere shows Apply when the
        // user comes back.
        boolean unlocked = index == 1 ? CollectionUtils.isTgUnlocked(this) : CollectionUtils.isWaUnlocked(this);
        findViewById(R.id.applyTV).setVisibility(unlocked ? View.VISIBLE : View.GONE);
        findViewById(R.id.lockedTV).setVisibility(unlocked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The two flags say which keyboard is meant: index 0 passes true, false and index 1 passes
        // false, true.
        CheckOutLauncher checkOut = new CheckOutLauncher(this, index == 0, index == 1);
        checkOut.applyTheme();
        checkOut.openCheckOut();
    }

    public static final class Launcher {
        public static void start(Fragment fragment, String source, int index) {
            Intent intent = new Intent(fragment.requireContext(), DetailActivity.class);
            intent.putExtra("source", source);
            intent.putExtra("index", index);
            fragment.startActivity(intent);
        }
    }
}
