// Stand-in for the keyboard host's function presenter (host program, not in this tree): routes taps on bound views to handlers.
package presenter;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FunctionPresenter {
    public interface Handler {
        void handle(View view);
    }

    private final View root;
    private final SparseArray<Handler> handlers = new SparseArray<>();
    private final List<View> bound = new ArrayList<>();

    public FunctionPresenter(View root) {
        this.root = root;
    }

    /** Slot 0 handles taps. */
    public void setHandler(int slot, Handler handler) {
        handlers.put(slot, handler);
    }

    public void bindViews(List ids) {
        for (Object id : ids) {
            View view = root.findViewById((Integer) id);
            if (view == null) continue;
            view.setOnClickListener(v -> {
                Handler handler = handlers.get(0);
                if (handler != null) handler.handle(v);
            });
            bound.add(view);
        }
    }

    public void release() {
        for (View view : bound) view.setOnClickListener(null);
        bound.clear();
        handlers.clear();
    }
}
