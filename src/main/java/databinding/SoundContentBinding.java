/*
 * Inflates layout sound_content and keeps its preview image, enabled marker, download progress
 * bar, progress text and apply view. Setters update the bar's value and the label's text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class SoundContentBinding implements ViewBinding {
    public final View root;
    public final ImageView ivPreview;
    public final View tvEnabled;
    public final ProgressBar downloadProgress;
    public final TextView tvProgress;
    public final View btnApply;

    private SoundContentBinding(View root) {
        this.root = root;
        ivPreview = root.findViewById(R.id.ivPreview);
        tvEnabled = root.findViewById(R.id.tvEnabled);
        downloadProgress = root.findViewById(R.id.downloadProgress);
        tvProgress = root.findViewById(R.id.tvProgress);
        btnApply = root.findViewById(R.id.btnApply);
    }

    public static SoundContentBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root has no container layout params until it is added to
        // one.
        return new SoundContentBinding(inflater.inflate(R.layout.sound_content, null, false));
    }

    public void setProgress(Integer progress) {
        // Unboxes the Integer, so a null value throws NullPointerException.
        downloadProgress.setProgress(progress);
    }

    public void setProgressText(String text) {
        // Replaces the label's text outright; no formatting is added here.
        tvProgress.setText(text);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
