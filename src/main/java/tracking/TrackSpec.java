/*
 * Holds a Builder that adds nothing to EventParams.Builder.
 */
package tracking;

import event.EventParams;

public final class TrackSpec {
    public static final class Builder extends EventParams.Builder {
    }
}
