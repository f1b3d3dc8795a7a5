// Stand-in for Firebase's LibraryVersionComponent (renamed by the shrinker).
package versions;

public final class LibraryVersions {
    public interface Extractor { String extract(Object context); }
}
