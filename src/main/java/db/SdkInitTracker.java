package db;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Keeps the SDK start-up errors it is told of, and logs each one. */
public final class SdkInitTracker {
    public final List<String> errors = new ArrayList<>();

    public void logError(String message) {
        errors.add(message);
        Log.e("SdkInitTracker", message);
    }
}
