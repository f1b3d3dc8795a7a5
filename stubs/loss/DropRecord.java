// Stand-in for datatransport's LogEventDropped under its other shrinker name; Reason is the same enum.
package loss;

public final class DropRecord extends events.DroppedEvent { }
