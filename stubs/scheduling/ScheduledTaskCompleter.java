// Stand-in for Firebase's DelegatingScheduledFuture completer (renamed by the shrinker).
package scheduling;

import java.util.concurrent.CompletableFuture;

public final class ScheduledTaskCompleter implements ScheduledTaskFuture.Completer {
    public final CompletableFuture<Object> future = new CompletableFuture<>();
    @Override public void setException(Exception e) { future.completeExceptionally(e); }
}
