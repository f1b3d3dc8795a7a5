// Stand-in for CameraX's ReadableConfig: every query goes to getConfig() through v_2.
package androidx.camera.core.impl;

import java.util.Set;

public interface ReadableConfig extends Config {
    Config getConfig();
    @Override default boolean containsOption(Option<?> option) { return v_2.a(this, option); }
    @SuppressWarnings("unchecked")
    @Override default <T> T retrieveOption(Option<T> option) { return (T) v_2.f(this, option); }
    @SuppressWarnings("unchecked")
    @Override default <T> T retrieveOption(Option<T> option, T valueIfMissing) { return (T) v_2.g(this, option, valueIfMissing); }
    @SuppressWarnings("unchecked")
    @Override default <T> T retrieveOptionWithPriority(Option<T> option, OptionPriority priority) { return (T) v_2.h(this, option, priority); }
    @Override default void findOptions(String idSearchString, OptionMatcher matcher) { v_2.b(this, idSearchString, matcher); }
    @SuppressWarnings("unchecked")
    @Override default Set<Option<?>> listOptions() { return v_2.e(this); }
    @Override default OptionPriority getOptionPriority(Option<?> option) { return v_2.c(this, option); }
    @SuppressWarnings("unchecked")
    @Override default Set<OptionPriority> getPriorities(Option<?> option) { return v_2.d(this, option); }
}
