package androidx.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Merged callback of the app; mode picks the job. */
public final class KeyboardPickerRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public KeyboardPickerRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    /** Mode 3: setup step two shows the system's keyboard picker. */
    @Override
    public void run() {
        Context context = (Context) target;
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
    }
}
