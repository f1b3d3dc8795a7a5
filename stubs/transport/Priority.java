// Stand-in for datatransport's Priority (renamed by the shrinker).
package transport;

public enum Priority { DEFAULT, VERY_LOW, HIGHEST }
