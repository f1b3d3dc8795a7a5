/*
 * Inflates layout progress_item and keeps its progress bar, progress text and apply view, each
 * found by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class ProgressItemBinding implements ViewBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final TextView tvProgress;
    public final View btnApply;

    private ProgressItemBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progressBar);
        tvProgress = root.findViewById(R.id.tvProgress);
        btnApply = root.findViewById(R.id.btnApply);
    }

    public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true the inflater returns the parent, not the item, so root becomes the
        // parent and each lookup searches all of its children, taking the first view with that id.
        return new ProgressItemBinding(inflater.inflate(R.layout.progress_item, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
