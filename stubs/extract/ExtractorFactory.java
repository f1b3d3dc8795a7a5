// Stand-in for ExoPlayer's ExtractorsFactory (renamed by the shrinker).
package extract;

import android.net.Uri;
import java.util.Map;

public interface ExtractorFactory { Extractor[] createExtractors(Uri uri, Map responseHeaders); }
