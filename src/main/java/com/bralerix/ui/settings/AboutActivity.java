/*
 * Fills the shared toolbar page in code: the title gets a fixed text, the back button gets an
 * ActionClickListener, and the page content container gets a padded text view holding the app's
 * name, added after setContentView so that the container exists.
 */
package com.bralerix.ui.settings;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralerix.ui.BaseActivity;
import com.ikeyboard.theme.mexican.flower.style.R;

import tortaren.crop.ActionClickListener;

/** Names the app; its back button closes the page. */
public final class AboutActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_toolbar_page);
        ((TextView) findViewById(R.id.tvTitle)).setText("About");
        findViewById(R.id.btnBack).setOnClickListener(new ActionClickListener(this, 6));
        TextView appName = new TextView(this);
        appName.setPadding(32, 32, 32, 32);
        appName.setText(R.string.app_name);
        ((ViewGroup) findViewById(R.id.pageContent)).addView(appName);
    }
}
