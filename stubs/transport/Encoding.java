// Stand-in for datatransport's Encoding (renamed by the shrinker).
package transport;

public class Encoding {
    public final String name;
    public Encoding(String name) { this.name = name; }
}
