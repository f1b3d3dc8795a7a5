// Stand-in for datatransport's TransportContext (renamed by the shrinker).
package delivery;

import transport.Priority;

public abstract class DeliveryContext {
    public abstract String getBackendName();
    public abstract byte[] getExtras();
    public abstract Priority getPriority();

    public static Builder builder() { return new SimpleDeliveryContext.Builder().setPriority(Priority.DEFAULT); }

    /**
     * Unlike datatransport's builder, this one has no setExtras, so extras stay null unless the
     * public field of SimpleDeliveryContext.Builder is set.
     */
    public abstract static class Builder {
        public abstract Builder setBackendName(String name);
        public abstract Builder setPriority(Priority priority);
        public abstract DeliveryContext build();
    }
}
