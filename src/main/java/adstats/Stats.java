package adstats;

import functions.Callback5;

public final class Stats {
    /** Set by whoever records ad revenue: (oid, AdValue, ad, ad unit id, mediation adapter class name). */
    public static Callback5 onAdPaidEvent;
}
