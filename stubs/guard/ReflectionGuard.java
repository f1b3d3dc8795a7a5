// Stand-in for the Facebook SDK's CrashShieldHandler (renamed by the shrinker; one class for guard., safety. and crashshield.).
package guard;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ReflectionGuard {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isBlocked(Object o) { return crashing.contains(o); }
    public static boolean isCrashing(Object o) { return isBlocked(o); }
    /** Marks o as crashing, so later guarded calls on it are skipped. */
    public static void handle(Throwable t, Object o) {
        crashing.add(o);
        Log.e("ReflectionGuard", "Guarded call failed in " + o, t);
    }
    public static void handleThrowable(Throwable t, Object o) { handle(t, o); }
}
