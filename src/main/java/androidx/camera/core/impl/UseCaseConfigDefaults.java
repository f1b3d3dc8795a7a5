/*
 * Static read helpers that each fetch one option of a UseCaseConfig, six options in all: camera
 * selector, capture and session option unpackers, default capture and session configs, and surface
 * occupancy priority. Each option has two overloads, one calling retrieveOption with the option
 * alone and one also passing a caller-supplied value as its second argument. Nothing is cached or
 * stored, so every call reads the config again.
 */
package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;

public final class UseCaseConfigDefaults<T extends UseCase> {
    @NonNull
    public static CameraSelector getCameraSelector(UseCaseConfig<?> useCaseConfig) {
        // Declared @NonNull, so callers rely on the option being present. Use the overload
        // with a fallback argument instead.
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAMERA_SELECTOR);
    }

    @Nullable
    public static CameraSelector getCameraSelector(UseCaseConfig<?> useCaseConfig, @Nullable CameraSelector cameraSelector) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAMERA_SELECTOR, cameraSelector);
    }

    @NonNull
    public static CaptureConfig.OptionUnpacker getCaptureOptionUnpacker(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER);
    }

    @Nullable
    public static CaptureConfig.OptionUnpacker getCaptureOptionUnpacker(UseCaseConfig<?> useCaseConfig, @Nullable CaptureConfig.OptionUnpacker captureUnpacker) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, captureUnpacker);
    }

    @NonNull
    public static CaptureConfig getDefaultCaptureConfig(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
    }

    /**
     * Same lookup as the one-argument overload above, with captureConfig handed to retrieveOption
     * as its second argument.
     */
    @Nullable
    public static CaptureConfig getDefaultCaptureConfig(UseCaseConfig<?> useCaseConfig, @Nullable CaptureConfig captureConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
    }

    @NonNull
    public static SessionConfig getDefaultSessionConfig(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG);
    }

    @Nullable
    public static SessionConfig getDefaultSessionConfig(UseCaseConfig<?> useCaseConfig, @Nullable SessionConfig sessionConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
    }

    @NonNull
    public static SessionConfig.OptionUnpacker getSessionOptionUnpacker(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER);
    }

    @Nullable
    public static SessionConfig.OptionUnpacker getSessionOptionUnpacker(UseCaseConfig<?> useCaseConfig, @Nullable SessionConfig.OptionUnpacker sessionUnpacker) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, sessionUnpacker);
    }

    /**
     * The boxed result is unboxed with intValue, so a null from retrieveOption would throw
     * NullPointerException here.
     */
    public static int getSurfaceOccupancyPriority(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY).intValue();
    }

    /**
     * The int argument is boxed for the lookup and the result unboxed again: passing 3 hands
     * Integer.valueOf(3) to retrieveOption, and whichever Integer comes back is turned into an
     * int.
     */
    public static int getSurfaceOccupancyPriority(UseCaseConfig<?> useCaseConfig, int priority) {
        return useCaseConfig.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Integer.valueOf(priority)).intValue();
    }
}
