// Stand-in for the keyboard host's entry manager (host program, not in this tree).
package entry;

import android.os.SystemClock;

public final class EntryManager {
    private static final EntryManager INSTANCE = new EntryManager();
    public long lastRefreshTime;

    public static EntryManager getInstance() {
        return INSTANCE;
    }

    public void onRefresh() {
        lastRefreshTime = SystemClock.uptimeMillis();
    }
}
