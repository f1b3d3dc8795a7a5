/*
 * Closes a Closeable, skipping null and swallowing IOException; unchecked exceptions still
 * propagate.
 */
package streams;

import java.io.Closeable;
import java.io.IOException;

public final class Closer {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
