package base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Base of the app's dialogs, shown under a tag. */
public class BaseDialogFragment extends DialogFragment {
    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
