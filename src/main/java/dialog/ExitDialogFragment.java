/*
 * An exit confirmation built from the content_dialog layout. onCreateView sets the message and
 * wires the two buttons. btnYes goes to an ActionClickListener created with this fragment and the
 * code 4.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ikeyboard.theme.mexican.flower.style.R;

import tortaren.crop.ActionClickListener;

/** Asks before leaving the app; "yes" finishes the host activity. */
public final class ExitDialogFragment extends DialogFragment {
    public static final int INIT_MARKER = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_dialog, container, false);
        ((TextView) view.findViewById(R.id.tvMessage)).setText("Exit the app?");
        view.findViewById(R.id.btnYes).setOnClickListener(new ActionClickListener(this, 4));
        // No result is sent back; the dialog just closes and the host is left unchanged.
        view.findViewById(R.id.btnNo).setOnClickListener(v -> dismiss());
        return view;
    }
}
