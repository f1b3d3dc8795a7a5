/*
 * Only mode 2 acts: a click then sends CLOSE_BOARD to KeyboardHost without looking at the clicked
 * view or at target. Any other mode leaves the click without effect.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import action.KeyboardAction;
import keyboard.KeyboardHost;

public final class ClipboardBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ClipboardBackClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 2:
                // The clipboard board's back button hands the keyboard back to the host.
                KeyboardHost.perform(KeyboardAction.CLOSE_BOARD);
                break;
        }
    }
}
