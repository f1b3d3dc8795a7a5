// Stand-in for the keyboard host's service (host program, not in this tree): its context, key view, input and actions.
package keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

import action.KeyboardAction;

public final class KeyboardHost {
    public interface Listener {
        void onAction(KeyboardAction action);
    }

    private static Context context;
    private static View keyboardView;
    private static InputConnection inputConnection;
    private static Listener listener;

    public static void attach(Context hostContext, View view, InputConnection connection, Listener actionListener) {
        context = hostContext;
        keyboardView = view;
        inputConnection = connection;
        listener = actionListener;
    }

    public static Context getContext() {
        return context;
    }

    public static View getKeyboardView() {
        return keyboardView;
    }

    public static InputConnection getInputConnection() {
        return inputConnection;
    }

    public static void perform(KeyboardAction action) {
        if (listener != null) listener.onAction(action);
    }
}
