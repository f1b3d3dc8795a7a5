/*
 * A scroll listener for the try-out list that acts when a drag starts.
 */
package tryout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import helpers.DiyThemeApplyHelper;

/** Dragging the list puts the keyboard away. */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final TryoutKeyboardActivity activity;

    public ListScrollListener(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a user drag counts. Settling and idle states, such as those of a programmatic
        // smooth scroll, leave the keyboard as it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            DiyThemeApplyHelper.hideKeyboard(activity);
        }
    }
}
