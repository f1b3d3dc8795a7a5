// Stand-in for Firebase's DelegatingScheduledFuture (renamed by the shrinker).
package scheduling;

public final class ScheduledTaskFuture {
    public interface Completer { void setException(Exception e); }
}
