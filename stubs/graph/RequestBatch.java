// Stand-in for the Facebook SDK's GraphRequestBatch (renamed by the shrinker).
package graph;

import java.util.ArrayList;

public final class RequestBatch {
    public interface Callback { void onBatchCompleted(RequestBatch batch); }
    public final ArrayList<Callback> callbacks = new ArrayList<>();
}
