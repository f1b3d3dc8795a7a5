/*
 * Closes the given closeable, returning at once on null and discarding any IOException that close
 * throws.
 */
package helpers;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    public static void closeSafely(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
