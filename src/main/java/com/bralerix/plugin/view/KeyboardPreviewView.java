package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ikeyboard.theme.mexican.flower.style.R;

import theme.AppTracker;
import themes.ThemeDrawableSource;

/** Previews a theme's keyboard: its picture in the child keyboardBackgroundIV while resumed. */
public final class KeyboardPreviewView extends FrameLayout {
    private String packageName = "";

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(String packageName) {
        this.packageName = packageName;
    }

    /** Loads the theme's picture; the theme may have changed while paused. */
    public void resume() {
        AppTracker tracker = AppTracker.Companion.instance;
        ThemeDrawableSource theme = tracker.getDrawableSource(packageName);
        if (theme == null) {
            theme = tracker.getBackupDrawableSource(packageName);
        }
        ((ImageView) findViewById(R.id.keyboardBackgroundIV)).setImageDrawable(theme == null ? null : theme.getDrawable());
    }

    /** Lets the picture go while the screen is not shown. */
    public void pause() {
        ((ImageView) findViewById(R.id.keyboardBackgroundIV)).setImageDrawable(null);
    }
}
