// Stand-in for CameraX's UseCase (CameraX is a device, not present here).
package androidx.camera.core;

public abstract class UseCase {
    /** Set while the use case is bound to a camera. */
    public boolean attached;
}
