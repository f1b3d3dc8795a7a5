/*
 * Hooks into the view's global layout passes as soon as it is constructed and keeps the last
 * state, so listeners hear transitions only, not every layout.
 */
package keyboardwatch;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/** Tells its listeners when the soft keyboard appears or goes, from the visible height of the view's window. */
public final class KeyboardLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface Listener {
        void onShown();

        void onHidden();
    }

    public final View view;
    public final int minKeyboardHeight;
    public final List<Listener> listeners = new ArrayList<>();
    private boolean shown;

    public KeyboardLayoutWatcher(View view, int minKeyboardHeight) {
        this.view = view;
        this.minKeyboardHeight = minKeyboardHeight;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The keyboard counts as shown when the hidden part of the root is strictly more than the
        // minimum. Example: a root of 2000 px with a visible frame of 1200 px leaves 800, which is
        // more than 300, so it is shown.
        boolean nowShown = view.getRootView().getHeight() - frame.height() > minKeyboardHeight;
        // shown starts false, so nothing is reported until the keyboard first appears.
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        // A copy is iterated, so a listener may add or remove listeners during its own callback.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (nowShown) {
                listener.onShown();
            } else {
                listener.onHidden();
            }
        }
    }
}
