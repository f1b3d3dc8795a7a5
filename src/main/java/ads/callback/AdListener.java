/*
 * Defines the id-only ad callbacks and a static helper, validateAdError, that runs
 * Checks.checkNotNull on an oid and an error message and does nothing else.
 */
package ads.callback;

import util.Checks;

public interface AdListener {
   void onAdLoadError(String oid, String errorMsg);

   void onAdLoadStarted(String oid);

   void onAdLoaded(String oid);

   void onAdShowed(String oid);

   void onAdFailedToShow(String oid, String errorMsg);

   void onRewardEarned(String oid);

   void onAdClosed(String oid);

   final class AdListenerKt {
      public static void validateAdError(String oid, String errorMsg) {
         Checks.checkNotNull(oid, "oid");
         Checks.checkNotNull(errorMsg, "errorMsg");
      }
   }
}
