// Stand-in for Firebase's Deferred (renamed by the shrinker).
package deferred;

public final class Pending {
    public interface Handler { void handle(Source source); }
}
