// Stand-in for datatransport's Encoding as the event store names it (renamed by the shrinker).
package transport;

public final class PayloadEncoding extends Encoding {
    public PayloadEncoding(String name) { super(name); }
}
