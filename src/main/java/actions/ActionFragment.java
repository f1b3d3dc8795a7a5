/*
 * Builds a dialog from the content_dialog layout that keeps only the yes button, relabelled OK,
 * and hands that button's clicks to an ActionClickListener made with this fragment and 7.
 */
package actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ikeyboard.theme.mexican.flower.style.R;

import tortaren.crop.ActionClickListener;

/** A dialog with one button that closes it. */
public final class ActionFragment extends DialogFragment {
    public static final ActionFragmentCompanion companion = new ActionFragmentCompanion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_dialog, container, false);
        // GONE rather than INVISIBLE, so the hidden button leaves no gap.
        view.findViewById(R.id.btnNo).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.btnYes)).setText("OK");
        view.findViewById(R.id.btnYes).setOnClickListener(new ActionClickListener(this, 7));
        return view;
    }

    public final void dismissDialog() {
        // Unlike a plain dismiss, this also closes the dialog after the host has saved its state,
        // instead of throwing.
        dismissAllowingStateLoss();
    }

    public static final class ActionFragmentCompanion {
    }
}
