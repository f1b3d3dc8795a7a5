package core;

import android.content.Context;

import com.bralerix.plugin.manager.App;

public final class AppState {
    public static final AppState INSTANCE = new AppState();
    /** The result of the last successful task handed to ResultDispatcher. */
    public static String taskResult;

    public Context getContext() {
        return App.getContext();
    }
}
