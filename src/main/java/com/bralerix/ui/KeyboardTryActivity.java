package com.bralerix.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import packthemes.PackTheme;
import theme.AppTracker;

/** Keeps the downloaded theme named by the "name" extra in AppTracker as a pack theme, applies it and opens the try screen. */
public final class KeyboardTryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackTheme theme = new PackTheme();
        theme.name = theme.packageName = getIntent().getStringExtra("name");
        AppTracker.Companion.instance.apply(theme);
        startActivity(TryoutKeyboardActivity.intentFactory.createThemeIntent(this, getIntent().getStringExtra("key_source"), theme));
        finish();
    }
}
