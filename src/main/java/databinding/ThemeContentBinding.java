/*
 * Binds the theme_content layout. inflate builds it without a parent. The private constructor
 * finds all fourteen child views by id and stores them in final fields; any id missing from the
 * layout leaves its field null. Two helpers then switch the visibility of single views. Nothing
 * else here changes visibility, so the caller decides what the other views show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class ThemeContentBinding implements ViewBinding {
    public final View root;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final View contentLayout;
    public final ImageView ivPreview;
    public final View tipsView;
    public final TextView tvDownloadSize;
    public final View adContainer;
    public final View btnDownload;
    public final View btnUnlock;
    public final View progressLayout;
    public final ProgressBar downloadProgress;
    public final TextView tvProgress;
    public final View loadingView;
    public final View btnApply;

    private ThemeContentBinding(View root) {
        this.root = root;
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvName = root.findViewById(R.id.tvName);
        contentLayout = root.findViewById(R.id.contentLayout);
        ivPreview = root.findViewById(R.id.ivPreview);
        tipsView = root.findViewById(R.id.tipsView);
        tvDownloadSize = root.findViewById(R.id.tvDownloadSize);
        adContainer = root.findViewById(R.id.adContainer);
        btnDownload = root.findViewById(R.id.btnDownload);
        btnUnlock = root.findViewById(R.id.btnUnlock);
        progressLayout = root.findViewById(R.id.progressLayout);
        downloadProgress = root.findViewById(R.id.downloadProgress);
        tvProgress = root.findViewById(R.id.tvProgress);
        loadingView = root.findViewById(R.id.loadingView);
        btnApply = root.findViewById(R.id.btnApply);
    }

    public static ThemeContentBinding inflate(LayoutInflater inflater) {
        return new ThemeContentBinding(inflater.inflate(R.layout.theme_content, null, false));
    }

    /**
     * Only the apply button follows the flag. btnDownload, btnUnlock and progressLayout keep their
     * visibility, so callers must switch those themselves. GONE rather than INVISIBLE means the
     * hidden button takes no layout space.
     */
    public void setDownloaded(boolean downloaded) {
        btnApply.setVisibility(downloaded ? View.VISIBLE : View.GONE);
    }

    /**
     * The same switch for the loading view. contentLayout is not touched, so both can show at once
     * unless the caller hides one.
     */
    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
