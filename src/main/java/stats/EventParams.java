package stats;

public final class EventParams {
    /**
     * An empty subclass of event.EventParams.Builder, placed in the stats package.
     */
    public static final class Builder extends event.EventParams.Builder {
    }
}
