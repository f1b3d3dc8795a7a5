/*
 * Reuses the toolbar page layout, places a WebView created in code into its pageContent container,
 * then loads the url extra.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ikeyboard.theme.mexican.flower.style.R;

import tortaren.crop.ActionClickListener;

/** Shows the page at the "url" extra; its back button closes it. */
public final class WebViewActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_toolbar_page);
        // The back button gets an ActionClickListener given 2, where SettingsActivity passes 1.
        findViewById(R.id.btnBack).setOnClickListener(new ActionClickListener(this, 2));
        WebView webView = new WebView(this);
        ((ViewGroup) findViewById(R.id.pageContent)).addView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
