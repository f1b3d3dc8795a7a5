/*
 * Static helpers that answer each option query of a ReadableConfig by handing it unchanged to the
 * Config its getConfig returns, so every result, fallback or null comes from that Config and these
 * methods add no logic of their own.
 */
package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public final class ReadableConfigDefaults {
    /**
     * config must not be null, since each method calls getConfig on it first and would throw
     * NullPointerException.
     */
    public static boolean containsOption(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().containsOption(option);
    }

    public static void findOptions(ReadableConfig config, @NonNull String idSearchString, @NonNull Config.OptionMatcher optionMatcher) {
        config.getConfig().findOptions(idSearchString, optionMatcher);
    }

    @NonNull
    public static Config.OptionPriority getOptionPriority(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().getOptionPriority(option);
    }

    /**
     * The raw Set return type leaves the element type unchecked, so callers must cast the elements
     * they read.
     */
    @NonNull
    public static Set getPriorities(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().getPriorities(option);
    }

    @NonNull
    public static Set listOptions(ReadableConfig config) {
        return config.getConfig().listOptions();
    }

    @Nullable
    public static Object retrieveOption(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().retrieveOption(option);
    }

    /**
     * valueIfMissing is passed to retrieveOption as the fallback for an absent option.
     */
    @Nullable
    public static Object retrieveOption(ReadableConfig config, @NonNull Config.Option option, @Nullable Object valueIfMissing) {
        return config.getConfig().retrieveOption(option, valueIfMissing);
    }

    /**
     * optionPriority is passed through as given; which value it selects is decided by the
     * underlying Config.
     */
    @Nullable
    public static Object retrieveOptionWithPriority(ReadableConfig config, @NonNull Config.Option option, @NonNull Config.OptionPriority optionPriority) {
        return config.getConfig().retrieveOptionWithPriority(option, optionPriority);
    }
}
