// Stand-in for datatransport's SynchronizationGuard (renamed by the shrinker).
package sync;

public final class LockGuard {
    public interface Section { Object execute(); }
}
