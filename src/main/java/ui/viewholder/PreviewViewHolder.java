/*
 * Caches the preview text, action background, action icon and selection icon of one list item,
 * looked up once when the holder is built.
 */
package ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
   public final TextView previewText;
   public final ImageView actionBackground;
   public final ImageView actionIcon;
   public final ImageView selectIcon;

   public PreviewViewHolder(@NonNull View view) {
      super(view);
      // Each field is null if the item view lacks that id.
      this.previewText = view.findViewById(R.id.tvPreview);
      this.actionBackground = view.findViewById(R.id.ivActionBg);
      this.actionIcon = view.findViewById(R.id.ivAction);
      this.selectIcon = view.findViewById(R.id.ivSelect);
   }
}
