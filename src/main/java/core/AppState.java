/*
 * A singleton whose getContext returns whatever context App holds, read fresh on each call.
 */
package core;

import android.content.Context;

import com.bralerix.plugin.manager.App;

public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public Context getContext() {
        return App.getContext();
    }
}
