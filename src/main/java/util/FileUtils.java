package util;

import android.content.Context;

import java.io.File;

public final class FileUtils {
    /** The named directory in the app's files, created when missing. */
    public static File getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
