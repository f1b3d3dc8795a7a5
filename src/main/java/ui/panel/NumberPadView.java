/*
 * Inflates a ten-key digit layout and gives the ids text_0 to text_9 to a FunctionPresenter, which
 * is released when the view leaves the window.
 */
package ui.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ikeyboard.theme.mexican.flower.style.R;

import java.util.ArrayList;

import handler.CommitTextHandler;
import presenter.FunctionPresenter;
import widget.FunctionViewHelper;

public final class NumberPadView extends RelativeLayout {
   public FunctionPresenter presenter;

   public NumberPadView(Context context) {
      super(context);
      FunctionViewHelper.applyStyle(this);
      View v = LayoutInflater.from(this.getContext()).inflate(R.layout.function_nums_view, this);
      // Ids are added in digit order, and unlike EmailSuffixView no label text is set in code.
      ArrayList ids = new ArrayList();
      ids.add(R.id.text_0);
      ids.add(R.id.text_1);
      ids.add(R.id.text_2);
      ids.add(R.id.text_3);
      ids.add(R.id.text_4);
      ids.add(R.id.text_5);
      ids.add(R.id.text_6);
      ids.add(R.id.text_7);
      ids.add(R.id.text_8);
      ids.add(R.id.text_9);
      FunctionPresenter functionPresenter = new FunctionPresenter(v);
      this.presenter = functionPresenter;
      // Handler key 0 is registered before bindViews receives the ids.
      functionPresenter.setHandler(0, new CommitTextHandler());
      functionPresenter.bindViews(ids);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.presenter.release();
   }
}
