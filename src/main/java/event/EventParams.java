/*
 * The Builder collects parameters in insertion order. A put with an existing key replaces the
 * value but keeps its original position, and toString prints the map.
 */
package event;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of one analytics event. */
public final class EventParams {
    public static class Builder {
        public final Map<String, String> params = new LinkedHashMap<>();

        public Builder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }
}
