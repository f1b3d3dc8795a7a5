// Stand-in for the Facebook SDK's GraphResponse (renamed by the shrinker).
package graph;

import com.facebook.GraphRequest;

public final class GraphResult {
    public final GraphRequest request;
    public final String error;
    public GraphResult(GraphRequest request, String error) { this.request = request; this.error = error; }
}
