/*
 * Declares the ad lifecycle callbacks keyed by an ad id (oid) and an AdUnit, plus a nested
 * AdEventLogger whose static methods mirror those callbacks one for one. Each logger method checks
 * its required arguments through Checks. Only while AdLog.debug is set does it write one line
 * under AdLog.tag naming the oid, the event and the unit. Load start, load, show and close log at
 * debug level, both error paths at warn level and rewards at info level.
 */
package ads.callback;

import android.util.Log;

import androidx.annotation.CallSuper;

import com.kk.adpack.config.AdUnit;

import ads.model.LoadedAd;
import logging.AdLog;
import util.Checks;

/**
 * Unlike AdListener, every callback here also carries the AdUnit, and a successful load arrives as
 * a single LoadedAd.
 */
public interface AdEventListener {
   @CallSuper
   void onAdLoaded(LoadedAd loaded);

   @CallSuper
   void onAdClosed(String oid, AdUnit adUnit);

   @CallSuper
   void onAdLoadError(String oid, AdUnit adUnit, String errorMsg);

   @CallSuper
   void onAdFailedToShow(String oid, AdUnit adUnit, String errorMsg);

   @CallSuper
   void onAdLoadStarted(String oid, AdUnit adUnit);

   @CallSuper
   void onAdShowed(String oid, AdUnit adUnit);

   @CallSuper
   void onRewardEarned(String oid, AdUnit adUnit);

   /**
    * Holds no state; all of its methods are static.
    */
   final class AdEventLogger {
      @CallSuper
      public static void onAdClosed(String oid, AdUnit adUnit) {
         Checks.checkNotNull(oid, "oid");
         Checks.checkNotNull(adUnit, "adUnit");
         if (AdLog.debug) {
            Log.d(AdLog.tag, oid + " onAdClosed " + adUnit);
         }
      }

      @CallSuper
      public static void onAdFailedToShow(String oid, AdUnit adUnit, String errorMsg) {
         Checks.checkNotNull(oid, "oid");
         Checks.checkNotNull(adUnit, "adUnit");
         if (AdLog.debug) {
            Log.w(AdLog.tag, oid + " onAdFailedToShow " + adUnit + " " + errorMsg);
         }
      }

      @CallSuper
      public static void onAdLoadError(String oid, AdUnit adUnit, String errorMsg) {
         Checks.checkNotNull(oid, "oid");
         Checks.checkNotNull(adUnit, "adUnit");
         Checks.checkNotNull(errorMsg, "errorMsg");
         if (AdLog.debug) {
            Log.w(AdLog.tag, oid + " onAdLoadError " + adUnit + " " + errorMsg);
         }
      }

      @CallSuper
      public static void onAdLoadStarted(String oid, AdUnit adUnit) {
         Checks.checkNotNull(oid, "oid");
         Checks.checkNotNull(adUnit, "adUnit");
         if (AdLog.debug) {
            Log.d(AdLog.tag, oid + " onAdLoadStarted " + adUnit);
         }
      }

      @CallSuper
      public static void onAdLoaded(LoadedAd loaded) {
         if (AdLog.debug) {
            Log.d(AdLog.tag, loaded.oid + " onAdLoaded " + loaded.adUnit);
         }
      }

      @CallSuper
      public static void onAdShowed(String oid, AdUnit adUnit) {
         Checks.checkNotNull(oid, "oid");
         Checks.checkNotNull(adUnit, "adUnit");
         if (AdLog.debug) {
            Log.d(AdLog.tag, oid + " onAdShowed " + adUnit);
         }
      }

      @CallSuper
      public static void onRewardEarned(String oid, AdUnit adUnit) {
         Checks.checkNotNull(oid, "oid");
         Checks.checkNotNull(adUnit, "adUnit");
         if (AdLog.debug) {
            Log.i(AdLog.tag, oid + " onRewardEarned " + adUnit);
         }
      }
   }
}
