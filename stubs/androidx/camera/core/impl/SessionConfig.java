// Stand-in for CameraX's SessionConfig.
package androidx.camera.core.impl;

public final class SessionConfig {
    public interface OptionUnpacker { }
}
