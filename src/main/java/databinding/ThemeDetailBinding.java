/*
 * Binds the theme_detail layout. The private constructor finds five views by id and stores them in
 * final fields: the description text, the action text, the loading bar, ivDownloadComplete and
 * tvDownload, which is an image view. A field is null for any id the layout lacks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class ThemeDetailBinding implements ViewBinding {
    public final View root;
    public final AppCompatTextView descTV;
    public final AppCompatImageView ivDownloadComplete;
    public final AppCompatTextView tvAction;
    public final AppCompatImageView tvDownload;
    public final View loadingBar;

    private ThemeDetailBinding(View root) {
        this.root = root;
        descTV = root.findViewById(R.id.descTV);
        ivDownloadComplete = root.findViewById(R.id.ivDownloadComplete);
        tvAction = root.findViewById(R.id.tvAction);
        tvDownload = root.findViewById(R.id.tvDownload);
        loadingBar = root.findViewById(R.id.loadingBar);
    }

    public static ThemeDetailBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false means the root's XML layout_ size attributes are not
        // applied. The parent that later adds the root decides its size.
        return new ThemeDetailBinding(inflater.inflate(R.layout.theme_detail, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
