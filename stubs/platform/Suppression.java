// Stand-in for Kotlin's PlatformImplementations (renamed by the shrinker).
package platform;

public class Suppression {
    public static final Suppression instance = new Suppression();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
