// Stand-in for the keyboard host's keyboard manager (host program, not in this tree).
package keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import action.KeyboardAction;

public final class KeyboardManager {
    public static final KeyboardManager instance = new KeyboardManager();

    /** Whether an input method of this package is enabled in the system settings. */
    public static boolean isEnabled() {
        Context context = KeyboardHost.getContext();
        if (context == null) return false;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) return true;
        }
        return false;
    }

    public void dismiss() {
        KeyboardHost.perform(KeyboardAction.DISMISS_PANEL);
    }

    public void refresh() {
        KeyboardHost.perform(KeyboardAction.REFRESH_KEYBOARD);
        if (KeyboardHost.getKeyboardView() != null) KeyboardHost.getKeyboardView().invalidate();
    }
}
