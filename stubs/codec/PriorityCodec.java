// Stand-in for datatransport's PriorityMapping (renamed by the shrinker).
package codec;

import transport.Priority;

public final class PriorityCodec {
    public static Priority fromValue(int value) {
        Priority[] all = Priority.values();
        if (value < 0 || value >= all.length) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return all[value];
    }
}
