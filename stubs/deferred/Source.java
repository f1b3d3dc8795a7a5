// Stand-in for Firebase's Provider (renamed by the shrinker).
package deferred;

public interface Source { Object get(); }
