package com.bralerix.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.internal.TargetCallbacks;

/** An activity that can explain a permission before asking for it. */
public class BaseActivity extends AppCompatActivity {
    private Runnable rationaleAction;

    /** Shows message; the positive button runs onPositiveAction, which runs the given action. */
    public void showPermissionRationale(String message, Runnable onContinue) {
        rationaleAction = onContinue;
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new TargetCallbacks(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void onPositiveAction() {
        Runnable action = rationaleAction;
        rationaleAction = null;
        if (action != null) {
            action.run();
        }
    }
}
