package com.google.android.exoplayer2.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.Map;

public final class MainTabAndActivateClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public MainTabAndActivateClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 4: {
                // A tab icon: select the tab whose key maps to the clicked icon.
                MainActivity activity = (MainActivity) target;
                for (Map.Entry<Integer, AppCompatImageView> entry : activity.tabIcons.entrySet()) {
                    if (entry.getValue() == view) {
                        activity.selectTab(entry.getKey(), false);
                    }
                }
                break;
            }
            case 7:
                // The try-out activate tap: the input-method settings, whose result checks the keyboard again.
                ((TryoutKeyboardActivity) target).activityLauncher.launch(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                break;
        }
    }
}
