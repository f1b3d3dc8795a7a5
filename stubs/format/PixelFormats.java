// Stand-in for the library's image-format names (renamed by the shrinker).
package format;

public final class PixelFormats {
    public static final class PixelFormatNames {
        public static String nameOf(int format) {
            switch (format) {
                case 1: return "RGBA_8888";
                case 17: return "NV21";
                case 35: return "YUV_420_888";
                case 256: return "JPEG";
                default: return "UNKNOWN";
            }
        }
    }
}
