// Stand-in for the Facebook SDK's GraphRequest (no Graph API here: every request answers with an error).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import app.callbacks.DispatchRunnable;
import app.dispatch.RequestMethod;
import graph.GraphResult;
import graph.RequestBatch;
import java.util.ArrayList;

public final class GraphRequest {
    /** Companion. */
    public static final Object Companion = new Object();
    /** onCompleted(result) receives the response. */
    public interface Callback { void onCompleted(GraphResult result); }

    public final String graphPath;
    public final Bundle parameters;
    public final RequestMethod httpMethod;
    public final Callback callback;

    public GraphRequest(Object accessToken, String graphPath, Bundle parameters, RequestMethod httpMethod, Callback callback, int defaults) {
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? RequestMethod.GET : httpMethod;
        this.callback = callback;
    }

    /** executeAsync: the response (an error, as no Graph API is served) reaches the callback on the main thread. */
    public RequestBatch executeAsync() {
        RequestBatch batch = new RequestBatch();
        ArrayList<Pair<Callback, GraphResult>> results = new ArrayList<>();
        if (callback != null) results.add(new Pair<>(callback, new GraphResult(this, "Graph API is not served here")));
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(results, batch, 4));
        return batch;
    }
}
