// Stand-in for the library's image-format names (renamed by the shrinker).
package format;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;

public final class PixelFormats {
    public static final class PixelFormatNames {
        public static String nameOf(int format) {
            switch (format) {
                case PixelFormat.RGBA_8888: return "RGBA_8888";
                case ImageFormat.NV21: return "NV21";
                case ImageFormat.YUV_420_888: return "YUV_420_888";
                case ImageFormat.JPEG: return "JPEG";
                default: return "UNKNOWN";
            }
        }
    }
}
