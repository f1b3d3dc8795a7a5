// Stand-in for the keyboard host's entry view factory (host program, not in this tree).
package widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import presenter.FunctionPresenter;

public final class EntryViewFactory {
    public static View createView(EntryModel entry, Context context) {
        TextView view = new TextView(context);
        view.setText(entry.name);
        return view;
    }

    public static FunctionPresenter createPresenter(View view, EntryModel entry) {
        return new FunctionPresenter(view);
    }
}
