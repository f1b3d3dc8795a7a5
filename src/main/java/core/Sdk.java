/*
 * A single shared instance passes init's context to App.init and reads contexts back through
 * App.getContext; it keeps no state of its own.
 */
package core;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/** Hands the application context on from App. */
public final class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        App.init(context);
    }

    public Context getContext() {
        return App.getContext();
    }
}
