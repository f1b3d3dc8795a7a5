/*
 * Holds one theme cell for a RecyclerView: the cover image, its container and a 12 dp corner
 * radius in pixels.
 */
package theme;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.mexican.flower.style.R;

import display.DisplayUtils;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public ImageView cover;
    public View themeContainer;
    /**
     * Field initializers run after the superclass constructor, so itemView is already set when its
     * context is read here.
     */
    public int cornerRadius = DisplayUtils.dpToPx(itemView.getContext(), 12f);

    public static final int defaultValue = 0;

    public ThemeViewHolder(@NonNull View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.cover);
        themeContainer = itemView.findViewById(R.id.theme_container);
    }

}
