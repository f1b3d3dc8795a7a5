// Stand-in for CameraX's ReadableConfig: every query goes to getConfig() through ReadableConfigDefaults.
package androidx.camera.core.impl;

import java.util.Set;

public interface ReadableConfig extends Config {
    Config getConfig();
    @Override default boolean containsOption(Option<?> option) { return ReadableConfigDefaults.containsOption(this, option); }
    @SuppressWarnings("unchecked")
    @Override default <T> T retrieveOption(Option<T> option) { return (T) ReadableConfigDefaults.retrieveOption(this, option); }
    @SuppressWarnings("unchecked")
    @Override default <T> T retrieveOption(Option<T> option, T valueIfMissing) { return (T) ReadableConfigDefaults.retrieveOption(this, option, valueIfMissing); }
    @SuppressWarnings("unchecked")
    @Override default <T> T retrieveOptionWithPriority(Option<T> option, OptionPriority priority) { return (T) ReadableConfigDefaults.retrieveOptionWithPriority(this, option, priority); }
    @Override default void findOptions(String idSearchString, OptionMatcher matcher) { ReadableConfigDefaults.findOptions(this, idSearchString, matcher); }
    @SuppressWarnings("unchecked")
    @Override default Set<Option<?>> listOptions() { return ReadableConfigDefaults.listOptions(this); }
    @Override default OptionPriority getOptionPriority(Option<?> option) { return ReadableConfigDefaults.getOptionPriority(this, option); }
    @SuppressWarnings("unchecked")
    @Override default Set<OptionPriority> getPriorities(Option<?> option) { return ReadableConfigDefaults.getPriorities(this, option); }
}
