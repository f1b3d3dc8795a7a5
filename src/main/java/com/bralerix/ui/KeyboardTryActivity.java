package com.bralerix.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.mexican.flower.style.R;

/** Lets the user type with the theme named by the "name" extra. */
public final class KeyboardTryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboard_try);
        ((TextView) findViewById(R.id.tvName)).setText(getIntent().getStringExtra("name"));
    }
}
