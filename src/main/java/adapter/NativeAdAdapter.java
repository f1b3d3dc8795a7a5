/*
 * Binds a mixed list of themes and native ad slots into RecyclerView rows, reading the public
 * items list directly, so whoever changes that list must notify the adapter. The view type picks
 * both the row layout and the bind path.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItemData;
import com.bralerix.data.model.ThemePageItem;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.util.ArrayList;

import ads.CardNativeAdHolderA;
import databinding.NativeAdCardBindingA;

/** The try-out list: recommended themes and native ad slots. */
public final class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Item> items = new ArrayList<>();
    /** Gets theme taps; the item is the view's tag. */
    public View.OnClickListener itemClickListener;
    /** Gets the index of each ad slot bound while it has no ad yet. */
    public Consumer<Integer> itemActionListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [theme, slot] give types 0 and 1.
        return items.get(position) instanceof NativeAdItemData ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.tryout_ad_item : R.layout.tryout_theme_item;
        // An empty anonymous holder is enough because binding looks its views up on itemView each
        // time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        View view = holder.itemView;
        if (item instanceof NativeAdItemData) {
            NativeAdItemData slot = (NativeAdItemData) item;
            ViewGroup container = (ViewGroup) view;
            // Rows are recycled, so an old card is cleared before the slot is refilled or left
            // empty.
            container.removeAllViews();
            if (slot.ad == null) {
                if (itemActionListener != null) {
                    itemActionListener.accept(position);
                }
            } else {
                // Passing true attaches the new card straight into the cleared container.
                slot.ad.bind(new CardNativeAdHolderA(NativeAdCardBindingA.inflate(LayoutInflater.from(view.getContext()), container, true)));
            }
            return;
        }
        // Any item that is not a NativeAdItemData must be a ThemePageItem, or this cast throws.
        ThemePageItem theme = (ThemePageItem) item;
        ((TextView) view.findViewById(R.id.tvThemeTitle)).setText(theme.item.title);
        Glide.with(view).load(theme.item.icon).into((ImageView) view.findViewById(R.id.ivThemeIcon));
        view.setTag(theme);
        // Tag and listener are set on every bind because a recycled row may have shown another
        // theme.
        view.setOnClickListener(itemClickListener);
    }
}
