// Stand-in for Firebase Messaging (not served here).
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    /** isEnabled() tells whether auto-init is enabled. */
    public final AutoInit autoInit = new AutoInit();
    public static final class AutoInit {
        public boolean enabled = true;
        public boolean isEnabled() { return enabled; }
    }
}
