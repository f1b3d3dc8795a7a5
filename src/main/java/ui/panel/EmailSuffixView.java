/*
 * Builds a row of three email-suffix labels, sets their text in code, and hands their ids to a
 * FunctionPresenter that handles them until the view is detached, when it is released.
 */
package ui.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ikeyboard.theme.mexican.flower.style.R;

import java.util.ArrayList;

import handler.CommitTextHandler;
import presenter.FunctionPresenter;
import widget.FunctionViewHelper;

public final class EmailSuffixView extends RelativeLayout {
   public FunctionPresenter presenter;

   public EmailSuffixView(Context context) {
      super(context);
      FunctionViewHelper.applyStyle(this);
      // With a root given, inflate attaches the layout to this view and returns this view, so v
      // and this are the same object.
      View v = LayoutInflater.from(this.getContext()).inflate(R.layout.function_email_view, this);
      ArrayList ids = new ArrayList();
      TextView yahooView = (TextView)this.findViewById(R.id.email_yahoo);
      yahooView.setText("@yahoo.com");
      TextView gmailView = (TextView)this.findViewById(R.id.email_gmail);
      gmailView.setText("@gmail.com");
      TextView outlookView = (TextView)this.findViewById(R.id.email_outlook);
      outlookView.setText("@outlook.com");
      // bindViews receives the ids in this order, matching the three TextViews set above.
      ids.add(R.id.email_yahoo);
      ids.add(R.id.email_gmail);
      ids.add(R.id.email_outlook);
      FunctionPresenter functionPresenter = new FunctionPresenter(v);
      this.presenter = functionPresenter;
      // The handler is set under key 0 before bindViews runs.
      functionPresenter.setHandler(0, new CommitTextHandler());
      functionPresenter.bindViews(ids);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.presenter.release();
   }
}
