/*
 * download puts the work on one shared background thread. It streams the response into a .part
 * file beside the target and renames it to the final name only after the streams close, so file
 * and isDownloaded never see a half-written target. Every listener call is posted to the
 * main-thread Handler: one onProgress per buffer read, then 100 and onDone, or onFailed with the
 * partial file removed.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.mexican.flower.style.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a file of the backend (backend_base_url + path) into the app's files. Progress 0–100
 * and the outcome reach the listener on the main thread; a finished download stays on disk, so
 * {@link #isDownloaded} remembers it.
 */
public final class Downloader {
    public interface Listener {
        void onProgress(int progress);

        void onDone(File file);

        void onFailed();
    }

    /**
     * A single thread runs downloads one after another in call order, so a second call waits until
     * the first one ends.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private Downloader() {
    }

    public static File file(String path) {
        // The same mapping under files/download gives both the download target and the file
        // isDownloaded checks, so the two always agree for a given path.
        return new File(new File(App.getContext().getFilesDir(), "download"), path);
    }

    public static boolean isDownloaded(String path) {
        return file(path).isFile();
    }

    public static void download(String path, Listener listener) {
        String url = App.getContext().getString(R.string.backend_base_url) + path;
        File target = file(path);
        executor.execute(() -> {
            File part = new File(target.getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    // Any status other than 200 throws into the catch below, so the listener gets
                    // onFailed.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + connection.getResponseCode());
                    // This is -1 when the server sends no length; progress then stays 0 until the
                    // final 100.
                    long length = connection.getContentLengthLong();
                    target.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Multiplying in long before dividing avoids overflow and early
                            // truncation; for example, 4,096 of 10,000 bytes gives 40. A post
                            // happens on every read, so the same value can arrive several times.
                            int progress = length > 0 ? (int) (done * 100 / length) : 0;
                            main.post(() -> listener.onProgress(progress));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                // A false return is turned into an exception so that it takes the same failure
                // path and the part file is deleted.
                if (!part.renameTo(target)) throw new IOException("rename " + target);
                main.post(() -> {
                    listener.onProgress(100);
                    listener.onDone(target);
                });
            } catch (Exception e) {
                // Any exception, whether from the connection, the write or the rename, deletes
                // only the partial file. A target left by an earlier successful download stays on
                // disk.
                part.delete();
                main.post(listener::onFailed);
            }
        });
    }
}
