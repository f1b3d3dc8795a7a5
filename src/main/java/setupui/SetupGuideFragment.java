package setupui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;

import app.callbacks.TaggedResultCallback;
import keyboard.ImeSetup;

/** Opens the keyboard setup until the keyboard is ready. */
public class SetupGuideFragment extends Fragment {
    public String pendingSource;
    public int pendingMode;
    public String pendingExtra;
    private final ActivityResultLauncher<Intent> setupLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedResultCallback(this, 0));

    /** Keeps the arguments for a reopen and starts the setup screen, unless the keyboard is ready. */
    public void showSetupGuide(String source, int mode, String extra) {
        pendingSource = source;
        pendingMode = mode;
        pendingExtra = extra;
        if (ImeSetup.isReady(requireContext())) return;
        setupLauncher.launch(new Intent(requireContext(), SetupKeyboardActivity.class)
                .putExtra("source", source).putExtra("mode", mode).putExtra("extra", extra));
    }
}
