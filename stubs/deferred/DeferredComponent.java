// Stand-in for Firebase's Deferred.DeferredHandler (renamed by the shrinker).
package deferred;

public final class DeferredComponent {
    public interface Handler { void onAvailable(ComponentProvider provider); }
}
