package collect.sampling;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Sampling rules of the stats collector, filled when the server's rules arrive. */
public final class SamplingRules {
    /** The server's rules by name; empty until they arrive. */
    public static final Map<String, String> rules = new HashMap<>();
    /** Types blocked while no rules have arrived. */
    public static final Set<String> blockedTypes = new HashSet<>();
    /** Per-mille pass rates by stats type. */
    public static final Map<String, Integer> rates = new HashMap<>();
    /** Events in a day before the overflow is reported. */
    public static int eventThreshold = 10000;
}
