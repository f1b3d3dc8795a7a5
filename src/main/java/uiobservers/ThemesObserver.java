package uiobservers;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Item;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.List;

/** Merged observer of the app; mode 9 fills the try-out list with the recommended themes and their ad slots. */
public final class ThemesObserver implements Observer<List<Item>> {
    public final Object target;
    public final int mode;

    public ThemesObserver(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onChanged(List<Item> items) {
        TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
        activity.adapter.items.clear();
        activity.adapter.items.addAll(items);
        activity.adapter.notifyDataSetChanged();
    }
}
