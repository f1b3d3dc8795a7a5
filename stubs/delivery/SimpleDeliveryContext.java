// Stand-in for datatransport's AutoValue_TransportContext (renamed by the shrinker).
package delivery;

import transport.Priority;

public final class SimpleDeliveryContext extends DeliveryContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    SimpleDeliveryContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName; this.extras = extras; this.priority = priority;
    }
    @Override public String getBackendName() { return backendName; }
    @Override public byte[] getExtras() { return extras; }
    @Override public Priority getPriority() { return priority; }

    public static final class Builder extends DeliveryContext.Builder {
        public String backendName;
        public byte[] extras;
        public Priority priority;
        @Override public Builder setBackendName(String name) {
            if (name == null) throw new NullPointerException("Null backendName");
            backendName = name;
            return this;
        }
        /**
         * A null priority is accepted here and fails only in build(), unlike the AutoValue setter,
         * which throws NullPointerException "Null priority" at once.
         */
        @Override public Builder setPriority(Priority p) { priority = p; return this; }
        @Override public DeliveryContext build() {
            if (backendName == null || priority == null) throw new IllegalStateException("Missing required properties");
            return new SimpleDeliveryContext(backendName, extras, priority);
        }
    }
}
