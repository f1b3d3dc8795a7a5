package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;

/**
 * Accessors for the UseCaseConfig options. Each option has a pair: the one-argument form reads the
 * option as it is, and the two-argument form passes a fallback through to retrieveOption.
 */
public final class y_2<T extends UseCase> {
    @NonNull
    public static CameraSelector a(UseCaseConfig<?> useCaseConfig) {
        // Declared @NonNull, so callers rely on the option being present. Use b to supply a
        // fallback instead.
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAMERA_SELECTOR);
    }

    @Nullable
    public static CameraSelector b(UseCaseConfig<?> useCaseConfig, @Nullable CameraSelector cameraSelector) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAMERA_SELECTOR, cameraSelector);
    }

    @NonNull
    public static CaptureConfig.OptionUnpacker c(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER);
    }

    @Nullable
    public static CaptureConfig.OptionUnpacker d(UseCaseConfig<?> useCaseConfig, @Nullable CaptureConfig.OptionUnpacker captureUnpacker) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, captureUnpacker);
    }

    @NonNull
    public static CaptureConfig e(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
    }

    @Nullable
    public static CaptureConfig f(UseCaseConfig<?> useCaseConfig, @Nullable CaptureConfig captureConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
    }

    @NonNull
    public static SessionConfig g(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG);
    }

    @Nullable
    public static SessionConfig h(UseCaseConfig<?> useCaseConfig, @Nullable SessionConfig sessionConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
    }

    @NonNull
    public static SessionConfig.OptionUnpacker i(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER);
    }

    @Nullable
    public static SessionConfig.OptionUnpacker j(UseCaseConfig<?> useCaseConfig, @Nullable SessionConfig.OptionUnpacker sessionUnpacker) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, sessionUnpacker);
    }

    /**
     * Unboxes with intValue(), so a null from retrieveOption throws NullPointerException rather
     * than giving a default.
     */
    public static int k(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY).intValue();
    }

    public static int l(UseCaseConfig<?> useCaseConfig, int priority) {
        // The int fallback is boxed so it can go through the same retrieveOption overload as the
        // other fallback accessors.
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Integer.valueOf(priority)).intValue();
    }
}
