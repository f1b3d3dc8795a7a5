/*
 * A RecyclerView adapter over a list of strings. onCreateViewHolder builds a centered, dark
 * TextView in code, with no layout file. onBindViewHolder sets the string at the bound position on
 * that view.
 */
package emoticon;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Shows the text emoticons of one pack, one cell each. */
public final class EmoticonAdapter extends RecyclerView.Adapter<EmoticonAdapter.Holder> {
    private final Context context;
    private final ArrayList<String> items;

    public EmoticonAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        // The list is kept by reference, not copied, so a caller that changes it must call a
        // notify method before the list view reflects the change.
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp, so a cell's height varies with screen density.
        view.setPadding(0, 24, 0, 24);
        view.setTextColor(0xFF212121);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
