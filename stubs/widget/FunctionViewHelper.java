// Stand-in for the keyboard host's function view styling (host program, not in this tree).
package widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import keyboard.KeyboardHost;

public final class FunctionViewHelper {
    /** Gives a function view the keyboard view's background, when the keyboard has one. */
    public static void applyStyle(View view) {
        View keyboardView = KeyboardHost.getKeyboardView();
        Drawable background = keyboardView != null ? keyboardView.getBackground() : null;
        if (background != null && background.getConstantState() != null) {
            view.setBackground(background.getConstantState().newDrawable());
        }
    }
}
