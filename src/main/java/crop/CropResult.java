package crop;

import android.net.Uri;

/** The end of a crop: the saved image's uri, or null when there was nothing to save. */
public final class CropResult {
    public final Uri uri;

    public CropResult(Uri uri) {
        this.uri = uri;
    }
}
