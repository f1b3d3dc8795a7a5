// Stand-in for Firebase Messaging (not served here).
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    /** AutoInit: b() tells whether auto-init is enabled. */
    public final AutoInit g = new AutoInit();
    public static final class AutoInit {
        public boolean enabled = true;
        public boolean b() { return enabled; }
    }
}
