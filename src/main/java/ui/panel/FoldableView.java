/*
 * Inflates a layout with a fold view and an unfold view and starts collapsed, showing only the
 * unfold view.
 */
package ui.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ikeyboard.theme.mexican.flower.style.R;

public final class FoldableView extends RelativeLayout {
   /**
    * Touch coordinates start at 0 and are not read in this class.
    */
   public float touchX;
   public float touchY;
   public View foldView;
   public View unfoldView;

   public FoldableView(Context context) {
      super(context);
      this.touchX = 0.0F;
      this.touchY = 0.0F;
      View v = LayoutInflater.from(this.getContext()).inflate(R.layout.function_float_view, this);
      this.foldView = v.findViewById(R.id.fold_view);
      this.unfoldView = v.findViewById(R.id.unfold_view);
      this.collapse();
   }

   public final void collapse() {
      // INVISIBLE keeps the fold view's layout space, unlike GONE.
      this.foldView.setVisibility(INVISIBLE);
      this.unfoldView.setVisibility(VISIBLE);
   }
}
