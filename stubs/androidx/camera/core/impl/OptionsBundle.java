// Stand-in for CameraX's (Mutable)OptionsBundle: options sorted by id, each with values by priority.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public class OptionsBundle implements Config {
    protected final TreeMap<Option<?>, Map<OptionPriority, Object>> options = new TreeMap<>(Comparators.OPTION_ID_ORDER);

    /** The id order of options. */
    public static int compareIds(Option first, Option second) { return first.getId().compareTo(second.getId()); }

    /**
     * This stub has no conflict check. CameraX throws IllegalArgumentException when a different
     * value is inserted at the same REQUIRED or ALWAYS_OVERRIDE priority that an existing value
     * holds.
     */
    public void insertOption(Option<?> option, OptionPriority priority, Object value) {
        options.computeIfAbsent(option, o -> new EnumMap<>(OptionPriority.class)).put(priority, value);
    }

    private Map<OptionPriority, Object> values(Option<?> option) {
        Map<OptionPriority, Object> v = options.get(option);
        if (v == null) throw new IllegalArgumentException("Option does not exist: " + option.getId());
        return v;
    }

    @Override public boolean containsOption(Option<?> option) { return options.containsKey(option); }
    @Override public <T> T retrieveOption(Option<T> option) { return (T) values(option).get(getOptionPriority(option)); }
    @Override public <T> T retrieveOption(Option<T> option, T valueIfMissing) { return containsOption(option) ? retrieveOption(option) : valueIfMissing; }
    @Override public <T> T retrieveOptionWithPriority(Option<T> option, OptionPriority priority) {
        Map<OptionPriority, Object> v = values(option);
        if (!v.containsKey(priority)) throw new IllegalArgumentException("Option does not exist: " + option.getId() + " with priority=" + priority);
        return (T) v.get(priority);
    }
    @Override public void findOptions(String idSearchString, OptionMatcher matcher) {
        for (Option<?> o : options.tailMap(Option.create(idSearchString, Void.class)).keySet()) {
            if (!o.getId().startsWith(idSearchString) || !matcher.onOptionMatched(o)) break;
        }
    }
    @Override public Set<Option<?>> listOptions() { return Collections.unmodifiableSet(options.keySet()); }
    @Override public OptionPriority getOptionPriority(Option<?> option) { return values(option).keySet().iterator().next(); }
    @Override public Set<OptionPriority> getPriorities(Option<?> option) { return Collections.unmodifiableSet(values(option).keySet()); }
}
