/*
 * Inflates layout emoticon_content and keeps fourteen of its views, each found by id once: the
 * icon, description and list area, the download and unlock buttons, and a progress section. Three
 * setters change state in place: the progress bar's value, the progress text, and whether the
 * apply button shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class EmoticonContentBinding implements ViewBinding {
    public final View root;
    public final ImageView ivIcon;
    /**
     * Typed as a plain View, unlike downloadProgress, so only View methods apply to it without a
     * cast.
     */
    public final View progressBar;
    public final TextView tvDescription;
    public final View listContainer;
    public final View headerView;
    public final RecyclerView emoticonList;
    public final View footerView;
    public final View adContainer;
    public final View btnDownload;
    public final View btnUnlock;
    public final View progressLayout;
    public final ProgressBar downloadProgress;
    public final TextView tvProgress;
    public final View btnApply;

    private EmoticonContentBinding(View root) {
        this.root = root;
        ivIcon = root.findViewById(R.id.ivIcon);
        progressBar = root.findViewById(R.id.progressBar);
        tvDescription = root.findViewById(R.id.tvDescription);
        listContainer = root.findViewById(R.id.listContainer);
        headerView = root.findViewById(R.id.headerView);
        emoticonList = root.findViewById(R.id.emoticonList);
        footerView = root.findViewById(R.id.footerView);
        adContainer = root.findViewById(R.id.adContainer);
        btnDownload = root.findViewById(R.id.btnDownload);
        btnUnlock = root.findViewById(R.id.btnUnlock);
        progressLayout = root.findViewById(R.id.progressLayout);
        downloadProgress = root.findViewById(R.id.downloadProgress);
        tvProgress = root.findViewById(R.id.tvProgress);
        btnApply = root.findViewById(R.id.btnApply);
    }

    public static EmoticonContentBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params until it is added
        // somewhere.
        return new EmoticonContentBinding(inflater.inflate(R.layout.emoticon_content, null, false));
    }

    public void setProgress(Integer progress) {
        // Unboxes the Integer, so a null progress throws.
        downloadProgress.setProgress(progress);
    }

    public void setProgressText(String text) {
        tvProgress.setText(text);
    }

    public void setDownloaded(boolean downloaded) {
        // GONE rather than INVISIBLE, so the hidden button frees its space; setDownloaded(false),
        // for example, collapses the apply button out of the layout.
        btnApply.setVisibility(downloaded ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
