/*
 * Activity that walks the user through enabling the keyboard. updateSetupSteps derives the step
 * from ImeSetup's two checks and shows it in a single TextView. It runs on create, on each resume,
 * after the polling handler sees the keyboard enabled, and from handleUnknownResult. Fragment
 * results under REQUEST_SETUP go to a TaggedCallback, and onDestroy drops pending messages so
 * polling ends with the activity.
 */
package com.android.inputmethod.latin.setup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.mexican.flower.style.R;

import app.callbacks.TaggedCallback;
import keyboard.ImeSetup;

/** Keyboard setup: step 1 turns the keyboard on, step 2 makes it the default; step 3 is done. */
public class SetupKeyboardActivity extends AppCompatActivity {
    public static final String REQUEST_SETUP = "request_setup";
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public Handler messageHandler;
    public int step;
    private TextView stepView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stepView = new TextView(this);
        setContentView(stepView);
        // Message 0: until the keyboard is on, look again every 200 ms; then come back to the front.
        messageHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (ImeSetup.isEnabled(this)) {
                // REORDER_TO_FRONT brings the running instance forward instead of stacking a new
                // copy of this screen.
                startActivity(new Intent(this, SetupKeyboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                updateSetupSteps();
            } else if (!isFinishing()) {
                messageHandler.sendMessageDelayed(messageHandler.obtainMessage(0), 200L);
            }
            return true;
        });
        getSupportFragmentManager().setFragmentResultListener(REQUEST_SETUP, this, new TaggedCallback(this, 0));
        updateSetupSteps();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateSetupSteps();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message, including a queued 200 ms retry that would
        // otherwise run after destruction.
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler = null;
        super.onDestroy();
    }

    public void updateSetupSteps() {
        // Worked case: enabled but not ready gives 2, and both checks true give 3. When the
        // keyboard is not enabled the step is 1 whatever isReady would say, because isReady is
        // never called.
        step = !ImeSetup.isEnabled(this) ? 1 : !ImeSetup.isReady(this) ? 2 : 3;
        stepView.setText(step == 3 ? getString(R.string.setup_done) : getString(R.string.setup_step, step));
        // Only the done step sets RESULT_OK; steps 1 and 2 leave the result as it was.
        if (step == 3) setResult(RESULT_OK);
    }

    public void handleUnknownResult() {
        Log.w("SetupKeyboardActivity", "Unknown setup result");
        updateSetupSteps();
    }
}
