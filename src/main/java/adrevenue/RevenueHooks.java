package adrevenue;

import functions.Callback2;

public final class RevenueHooks {
    /** Set by whoever records MAX revenue: (oid, MaxAd). */
    public static Callback2 onAdImpression;
}
