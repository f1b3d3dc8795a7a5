/*
 * Inflates layout crop_activity and keeps its crop border view, image view and done label, each
 * found by id under the FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.mexican.flower.style.R;
import com.lyft.android.scissors.CropBorderView;

/** Binding of layout crop_activity. */
public final class CropActivityBinding implements ViewBinding {
    public final FrameLayout root;
    public final CropBorderView cropView;
    public final ImageView ivCrop;
    public final TextView tvCropDone;

    private CropActivityBinding(FrameLayout root) {
        this.root = root;
        this.cropView = root.findViewById(R.id.cropView);
        this.ivCrop = root.findViewById(R.id.ivCrop);
        this.tvCropDone = root.findViewById(R.id.tvCropDone);
    }

    public static CropActivityBinding inflate(LayoutInflater inflater) {
        // The cast needs crop_activity's top element to be a FrameLayout, or it throws
        // ClassCastException. No parent is given, so the root has no container layout params yet.
        return new CropActivityBinding((FrameLayout) inflater.inflate(R.layout.crop_activity, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
