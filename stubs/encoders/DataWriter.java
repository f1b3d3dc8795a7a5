// Stand-in for Firebase encoders' DataEncoder (renamed by the shrinker).
package encoders;

import java.io.IOException;
import java.io.OutputStream;

public interface DataWriter { void encode(Object value, OutputStream out) throws IOException; }
