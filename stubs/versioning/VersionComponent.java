// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (renamed by the shrinker).
package versioning;

public final class VersionComponent {
    public interface Reader { String readVersion(Object context); }
}
