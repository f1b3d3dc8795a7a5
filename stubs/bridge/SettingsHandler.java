// Stand-in for the Facebook SDK's conversions-API bridge settings handler (renamed by the shrinker).
package bridge;

import com.facebook.GraphRequest;
import graph.GraphResult;

public final class SettingsHandler implements GraphRequest.Callback {
    public static final SettingsHandler INSTANCE = new SettingsHandler();
    /** Last settings response; stays unconfigured when the response is an error. */
    public GraphResult lastResult;
    public boolean configured;
    @Override public void onCompleted(GraphResult result) {
        lastResult = result;
        configured = result.error == null;
    }
}
