/*
 * Sets up a plain page from the shared toolbar layout, titled Settings, with its back button wired
 * to an ActionClickListener given 1.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.ikeyboard.theme.mexican.flower.style.R;

import tortaren.crop.ActionClickListener;

/** The keyboard settings page; its back button goes back. */
public final class SettingsActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public static final int INIT_MARKER = REQUEST_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // content_toolbar_page is the same layout WebViewActivity uses; this page adds nothing to
        // its content.
        setContentView(R.layout.content_toolbar_page);
        ((TextView) findViewById(R.id.tvTitle)).setText("Settings");
        findViewById(R.id.btnBack).setOnClickListener(new ActionClickListener(this, 1));
    }
}
