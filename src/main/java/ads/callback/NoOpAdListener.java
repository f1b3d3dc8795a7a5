/*
 * Provides a stateless AdListener whose callbacks only check the oid and, while AdLog.debug is
 * set, write one log line under AdLog.tag; nothing is forwarded or stored. The static instance is
 * a single shared object.
 */
package ads.callback;

import android.util.Log;

import logging.AdLog;
import util.Checks;

public final class NoOpAdListener implements AdListener {
   public static final NoOpAdListener instance = new NoOpAdListener();

   @Override
   public final void onAdLoadError(String oid, String errorMsg) {
      Checks.checkNotNull(oid, "oid");
      Checks.checkNotNull(errorMsg, "errorMsg");
      if (AdLog.debug) {
         Log.w(AdLog.tag, oid + " onAdLoadError " + errorMsg);
      }
   }

   @Override
   public final void onAdLoadStarted(String oid) {
      Checks.checkNotNull(oid, "oid");
      if (AdLog.debug) {
         Log.v(AdLog.tag, oid + " onAdLoadStarted");
      }
   }

   @Override
   public final void onAdLoaded(String oid) {
      Checks.checkNotNull(oid, "oid");
      if (AdLog.debug) {
         Log.v(AdLog.tag, oid + " onAdLoaded");
      }
   }

   @Override
   public final void onAdShowed(String oid) {
      Checks.checkNotNull(oid, "oid");
      if (AdLog.debug) {
         Log.d(AdLog.tag, oid + " onAdShowed");
      }
   }

   @Override
   public final void onAdFailedToShow(String oid, String errorMsg) {
      Checks.checkNotNull(oid, "oid");
      if (AdLog.debug) {
         Log.w(AdLog.tag, oid + " onAdFailedToShow " + errorMsg);
      }
   }

   @Override
   public final void onRewardEarned(String oid) {
      Checks.checkNotNull(oid, "oid");
      if (AdLog.debug) {
         Log.i(AdLog.tag, oid + " onRewardEarned");
      }
   }

   @Override
   public final void onAdClosed(String oid) {
      Checks.checkNotNull(oid, "oid");
      if (AdLog.debug) {
         Log.d(AdLog.tag, oid + " onAdClosed");
      }
   }
}
