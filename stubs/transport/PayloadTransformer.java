// Stand-in for datatransport's Transformer (renamed by the shrinker).
package transport;

public interface PayloadTransformer { Object apply(Object value); }
