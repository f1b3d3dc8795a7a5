// Stand-in for Firebase's Provider under its other shrinker name.
package deferred;

public interface ComponentProvider extends Source { }
