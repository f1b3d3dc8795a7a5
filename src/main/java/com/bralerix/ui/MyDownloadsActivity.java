package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** The user's downloads of one category: theme, sticker, sound, emoticon or zallerio. */
public class MyDownloadsActivity extends AppCompatActivity {
    public static final String EXTRA_CATEGORY = "category";

    public static Intent newIntent(Context context, String category) {
        return new Intent(context, MyDownloadsActivity.class).putExtra(EXTRA_CATEGORY, category);
    }
}
