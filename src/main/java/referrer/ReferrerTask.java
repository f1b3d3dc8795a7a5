package referrer;

import com.bralerix.plugin.manager.App;

import java.util.concurrent.Callable;

import appdata.GaIdHolder;
import prefstore.PrefsReader;

/** Saves the held referrer with the advertising id as it stands when the task runs. */
public final class ReferrerTask implements Callable<Void> {
    @Override
    public Void call() {
        String gaId = PrefsReader.getString("pref_ga_id", "");
        synchronized (GaIdHolder.class) {
            GaIdHolder.gaId = gaId;
        }
        ReferrerStore.save(App.getContext(), ReferrerStore.referrer, ReferrerStore.params, gaId);
        return null;
    }
}
