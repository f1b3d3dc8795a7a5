// Stand-in for Chartboost's app-set-id holder.
package com.chartboost.sdk.impl;

import com.google.android.gms.appset.AppSetIdInfo;

public final class AppSetIdHolder {
    public String appSetId;
    public int appSetScope;
    /** Keeps the id and scope Play services reported. */
    public void setAppSetIdInfo(AppSetIdInfo info) {
        appSetId = info.getId();
        appSetScope = info.getScope();
    }
}
