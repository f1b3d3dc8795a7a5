// Stand-in for Play services' AppSetIdInfo.
package com.google.android.gms.appset;

public final class AppSetIdInfo {
    public static final int SCOPE_APP = 1, SCOPE_DEVELOPER = 2;
    private final String id;
    private final int scope;
    public AppSetIdInfo(String id, int scope) { this.id = id; this.scope = scope; }
    public String getId() { return id; }
    public int getScope() { return scope; }
}
