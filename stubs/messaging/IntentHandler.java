// Stand-in for Firebase Messaging's EnhancedIntentService.handleIntent (renamed by the shrinker).
package messaging;

import android.content.Intent;

public interface IntentHandler { void handleIntent(Intent intent); }
