/*
 * Keeps the title, add and delete views of one list row, found once when the holder is built.
 */
package ui.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media.R;

import base.BaseViewHolder;

public final class TitleActionViewHolder extends BaseViewHolder {
   public AppCompatTextView titleView;
   public AppCompatTextView addView;
   public AppCompatImageView deleteView;

   public TitleActionViewHolder(View view) {
      super(view);
      // The three ids come from different R classes as imported, each looked up in this row's
      // view.
      this.titleView = view.findViewById(R.id.title);
      this.addView = view.findViewById(com.applovin.sdk.R.id.add);
      this.deleteView = view.findViewById(com.ikeyboard.theme.mexican.flower.style.R.id.iv_del);
   }
}
