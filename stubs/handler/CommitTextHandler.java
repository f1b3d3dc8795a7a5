// Stand-in for the keyboard host's commit handler (host program, not in this tree): commits a tapped view's text.
package handler;

import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import keyboard.KeyboardHost;
import presenter.FunctionPresenter;

public final class CommitTextHandler implements FunctionPresenter.Handler {
    @Override
    public void handle(View view) {
        InputConnection connection = KeyboardHost.getInputConnection();
        if (connection != null && view instanceof TextView) {
            connection.commitText(((TextView) view).getText(), 1);
        }
    }
}
