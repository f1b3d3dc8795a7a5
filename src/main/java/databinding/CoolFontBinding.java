/*
 * Holds the views of layout cool_font_content, each looked up once by id, and offers setters for
 * the download progress bar and its text label.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class CoolFontBinding implements ViewBinding {
    public final View root;
    public final TextView tvPreview;
    public final ProgressBar downloadProgress;
    public final TextView tvProgress;
    public final View btnApply;

    private CoolFontBinding(View root) {
        this.root = root;
        tvPreview = root.findViewById(R.id.tvPreview);
        downloadProgress = root.findViewById(R.id.downloadProgress);
        tvProgress = root.findViewById(R.id.tvProgress);
        btnApply = root.findViewById(R.id.btnApply);
    }

    public static CoolFontBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no container layout params until it is added
        // to one.
        return new CoolFontBinding(inflater.inflate(R.layout.cool_font_content, null, false));
    }

    public void setProgress(Integer progress) {
        // The Integer is unboxed here, so a null progress throws.
        downloadProgress.setProgress(progress);
    }

    public void setProgressText(String text) {
        tvProgress.setText(text);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
