// Stand-in for CameraX's Config.
package androidx.camera.core.impl;

import java.util.Set;

public interface Config {
    boolean containsOption(Option<?> option);
    <T> T retrieveOption(Option<T> option);
    <T> T retrieveOption(Option<T> option, T valueIfMissing);
    <T> T retrieveOptionWithPriority(Option<T> option, OptionPriority priority);
    void findOptions(String idSearchString, OptionMatcher matcher);
    Set<Option<?>> listOptions();
    OptionPriority getOptionPriority(Option<?> option);
    Set<OptionPriority> getPriorities(Option<?> option);

    /** Declared from highest to lowest. */
    enum OptionPriority { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }

    interface OptionMatcher { boolean onOptionMatched(Option<?> option); }

    /**
     * This stub gives Option no equals or hashCode, so options match only by identity in hashed
     * collections; in CameraX, Option is a value type.
     */
    final class Option<T> {
        public final String id;
        public final Class<?> valueClass;
        private Option(String id, Class<?> valueClass) { this.id = id; this.valueClass = valueClass; }
        public static <T> Option<T> create(String id, Class<?> valueClass) { return new Option<>(id, valueClass); }
        public String getId() { return id; }
    }
}
