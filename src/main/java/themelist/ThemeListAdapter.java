/*
 * A RecyclerView adapter over a public list of Item. Each cell shows an item's name and loads its
 * preview with Glide, using a rounded placeholder. A tap starts ThemeContentActivity with the item
 * and the category name given to the constructor, which ThemeCategoryActivity takes from its own
 * intent.
 */
package themelist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.Item;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.util.ArrayList;
import java.util.List;

/** Theme cells of a category; a tap opens the theme's content page. */
public final class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.Holder> {
    /**
     * The adapter reads this list only when counting or binding, so edits show only after a notify
     * call such as notifyDataSetChanged.
     */
    public final List<Item> items = new ArrayList<>();
    private final String categoryName;

    public ThemeListAdapter(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Item item = items.get(position);
        holder.name.setText(item.name);
        // Glide.with(view) ties the request to that view. Loading into a recycled holder's
        // ImageView replaces its earlier request, so an old image never lands in a reused cell.
        Glide.with(holder.preview).load(item.preview).placeholder(R.drawable.img_placeholder_corners_12dp).into(holder.preview);
        // Each bind sets a new listener that captures this position's item, so a recycled holder
        // opens the right theme.
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            // The item goes into the intent as an extra, so Item must be Serializable or
            // Parcelable for this putExtra to compile.
            context.startActivity(new Intent(context, ThemeContentActivity.class)
                    .putExtra("key_item", item).putExtra("key_category_name", categoryName));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the two views once per holder so that binding skips findViewById.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView name;

        Holder(View view) {
            super(view);
            preview = view.findViewById(R.id.ivPreview);
            name = view.findViewById(R.id.tvName);
        }
    }
}
