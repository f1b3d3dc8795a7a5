package loading;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whether content is loading, told to listeners as the loading view's visibility. */
public final class LoadingMonitor {
    public interface Listener {
        void onVisibilityChanged(int visibility);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static boolean loading;

    /** The listener hears the current state at once. */
    public static void register(Listener listener) {
        listeners.add(listener);
        listener.onVisibilityChanged(loading ? View.VISIBLE : View.GONE);
    }

    public static void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public static void setLoading(boolean value) {
        loading = value;
        for (Listener l : listeners) l.onVisibilityChanged(value ? View.VISIBLE : View.GONE);
    }
}
