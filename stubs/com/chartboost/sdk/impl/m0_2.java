// Stand-in for Chartboost's app-set-id holder (shrinker name).
package com.chartboost.sdk.impl;

import com.google.android.gms.appset.AppSetIdInfo;

public final class m0_2 {
    public String appSetId;
    public int appSetScope;
    /** Keeps the id and scope Play services reported. */
    public void a(AppSetIdInfo info) {
        appSetId = info.getId();
        appSetScope = info.getScope();
    }
}
