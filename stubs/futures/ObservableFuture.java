// Stand-in for Guava's ListenableFuture (renamed by the shrinker).
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
