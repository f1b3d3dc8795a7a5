/*
 * Looks up the preview's views once, from the given root, so callers reach them as fields.
 */
package preview;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ikeyboard.theme.mexican.flower.style.R;

/** The views of the DIY save screen's keyboard preview. */
public final class PreviewHolder {
    public final View backgroundView;
    public final ImageView previewImage;
    public final View[] keys;
    public final View[] functionKeys;
    public final View[] dividers;
    public final View dividerLine;

    /**
     * Every field is read once here and, being final, never reassigned.
     */
    public PreviewHolder(View root) {
        backgroundView = root.findViewById(R.id.diyPreviewBackground);
        previewImage = root.findViewById(R.id.diyPreviewImage);
        // The array order follows the view ids: index 0 is diyKey1, up to index 3 for diyKey4.
        keys = new View[]{root.findViewById(R.id.diyKey1), root.findViewById(R.id.diyKey2), root.findViewById(R.id.diyKey3), root.findViewById(R.id.diyKey4)};
        functionKeys = new View[]{root.findViewById(R.id.diyFunctionKey1), root.findViewById(R.id.diyFunctionKey2)};
        dividers = new View[]{root.findViewById(R.id.diyDivider1), root.findViewById(R.id.diyDivider2)};
        dividerLine = root.findViewById(R.id.diyDividerLine);
    }

    /**
     * Replaces only the preview image's bitmap. Nothing else in the preview changes.
     */
    public void setPreviewBitmap(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }
}
