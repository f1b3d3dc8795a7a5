package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * Static helpers that forward each query to the Config returned by getConfig(), so a
 * ReadableConfig can answer option queries without storing options itself.
 */
public final class v_2 {
    public static boolean a(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().containsOption(option);
    }

    /**
     * Matches are reported only through optionMatcher; nothing is returned.
     */
    public static void b(ReadableConfig config, @NonNull String str, @NonNull Config.OptionMatcher optionMatcher) {
        config.getConfig().findOptions(str, optionMatcher);
    }

    @NonNull
    public static Config.OptionPriority c(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().getOptionPriority(option);
    }

    @NonNull
    public static Set d(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().getPriorities(option);
    }

    @NonNull
    public static Set e(ReadableConfig config) {
        return config.getConfig().listOptions();
    }

    @Nullable
    public static Object f(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().retrieveOption(option);
    }

    /**
     * valueT is passed to retrieveOption as the fallback for an absent option.
     */
    @Nullable
    public static Object g(ReadableConfig config, @NonNull Config.Option option, @Nullable Object valueT) {
        return config.getConfig().retrieveOption(option, valueT);
    }

    @Nullable
    public static Object h(ReadableConfig config, @NonNull Config.Option option, @NonNull Config.OptionPriority optionPriority) {
        return config.getConfig().retrieveOptionWithPriority(option, optionPriority);
    }
}
