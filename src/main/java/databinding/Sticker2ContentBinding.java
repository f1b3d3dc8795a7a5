/*
 * Inflates layout sticker2_content and keeps ten of its views, each found by id once: a tip, an
 * action row, the download and add buttons, a downloading view and a progress section. Setters
 * update the bar, the progress text and whether the apply view shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class Sticker2ContentBinding implements ViewBinding {
    public final View root;
    public final View tipView;
    public final View actionLayout;
    public final View actionIcon;
    /**
     * Typed as a plain View, so setting text on it needs a cast to TextView.
     */
    public final View actionText;
    public final View downloadButton;
    public final View downloadingView;
    public final View addButton;
    public final ProgressBar downloadProgress;
    public final TextView tvProgress;
    public final View btnApply;

    private Sticker2ContentBinding(View root) {
        this.root = root;
        tipView = root.findViewById(R.id.tipView);
        actionLayout = root.findViewById(R.id.actionLayout);
        actionIcon = root.findViewById(R.id.actionIcon);
        actionText = root.findViewById(R.id.actionText);
        downloadButton = root.findViewById(R.id.downloadButton);
        downloadingView = root.findViewById(R.id.downloadingView);
        addButton = root.findViewById(R.id.addButton);
        downloadProgress = root.findViewById(R.id.downloadProgress);
        tvProgress = root.findViewById(R.id.tvProgress);
        btnApply = root.findViewById(R.id.btnApply);
    }

    public static Sticker2ContentBinding inflate(LayoutInflater inflater) {
        // No parent is given, so no container layout params apply yet.
        return new Sticker2ContentBinding(inflater.inflate(R.layout.sticker2_content, null, false));
    }

    public void setProgress(Integer progress) {
        downloadProgress.setProgress(progress);
    }

    public void setProgressText(String text) {
        tvProgress.setText(text);
    }

    public void setAdded(boolean added) {
        // GONE frees the apply view's space: setAdded(false) collapses it, and setAdded(true)
        // shows it again.
        btnApply.setVisibility(added ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
