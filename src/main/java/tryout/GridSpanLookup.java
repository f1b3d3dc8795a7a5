/*
 * Span sizes for the try-out grid, read by position from the activity adapter's items.
 */
package tryout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.NativeAdItemData;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/** Ad slots take the whole row; themes take one column. */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final TryoutKeyboardActivity activity;
    public final GridLayoutManager layoutManager;

    public GridSpanLookup(TryoutKeyboardActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // The span count is read on each call. With 2 columns, an ad item gets 2 and any other
        // item gets 1. Positions must match the adapter's items.
        return activity.adapter.items.get(position) instanceof NativeAdItemData ? layoutManager.getSpanCount() : 1;
    }
}
