package helpers;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import ime.ImeHelper;

/** Shows and hides the soft keyboard on the try-out screen. */
public final class DiyThemeApplyHelper {
    /** Focuses the field and brings up the keyboard; false, doing nothing, while this keyboard is not selected. */
    public static boolean showKeyboard(Activity activity, EditText editText) {
        if (!ImeHelper.isKeyboardSelected(activity)) {
            return false;
        }
        editText.requestFocus();
        activity.getSystemService(InputMethodManager.class).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        return true;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        activity.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
