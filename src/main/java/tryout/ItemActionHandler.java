package tryout;

import androidx.core.util.Consumer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/** An empty ad slot came into view: its index goes to the view model's contentUpdates. */
public final class ItemActionHandler implements Consumer<Integer> {
    public final TryoutKeyboardActivity activity;

    public ItemActionHandler(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer position) {
        activity.getViewModel().contentUpdates.setValue(position);
    }
}
