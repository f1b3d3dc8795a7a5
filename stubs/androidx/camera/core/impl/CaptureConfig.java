// Stand-in for CameraX's CaptureConfig.
package androidx.camera.core.impl;

public final class CaptureConfig {
    public interface OptionUnpacker { }
}
