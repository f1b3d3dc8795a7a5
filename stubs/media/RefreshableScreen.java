// Stand-in for the library screen TaskRunnable mode 1 refreshes (renamed by the shrinker).
package media;

public interface RefreshableScreen { void refresh(); }
