/*
 * Wraps another AdListener, forwards each callback to it after checking the oid, and detaches
 * itself from the owning AdLoader once the event ends its use. Load error and load success always
 * detach. Show and show failure detach only when loader.isFullScreen() is false, and close
 * detaches only when it is true. The delegate is notified before removeListener runs.
 */
package ads.callback;

import ad.manager.AdLoader;
import util.Checks;

public final class DelegatingAdListener implements AdListener {
   public final AdLoader loader;
   public final AdListener delegate;

   /**
    * Only delegate is checked; loader is stored as given and is read by every callback except load
    * start and reward.
    */
   public DelegatingAdListener(AdLoader loader, AdListener delegate) {
      Checks.checkNotNull(delegate, "delegate");
      this.loader = loader;
      this.delegate = delegate;
   }

   @Override
   public final void onAdLoadError(String oid, String errorMsg) {
      Checks.checkNotNull(oid, "oid");
      Checks.checkNotNull(errorMsg, "errorMsg");
      delegate.onAdLoadError(oid, errorMsg);
      loader.removeListener(this);
   }

   @Override
   public final void onAdLoadStarted(String oid) {
      Checks.checkNotNull(oid, "oid");
      delegate.onAdLoadStarted(oid);
   }

   @Override
   public final void onAdLoaded(String oid) {
      Checks.checkNotNull(oid, "oid");
      delegate.onAdLoaded(oid);
      loader.removeListener(this);
   }

   @Override
   public final void onAdShowed(String oid) {
      Checks.checkNotNull(oid, "oid");
      delegate.onAdShowed(oid);
      // Full-screen ads keep the listener until they are closed
      if (!loader.isFullScreen()) {
         loader.removeListener(this);
      }
   }

   @Override
   public final void onAdFailedToShow(String oid, String errorMsg) {
      Checks.checkNotNull(oid, "oid");
      delegate.onAdFailedToShow(oid, errorMsg);
      if (!loader.isFullScreen()) {
         loader.removeListener(this);
      }
   }

   @Override
   public final void onRewardEarned(String oid) {
      Checks.checkNotNull(oid, "oid");
      delegate.onRewardEarned(oid);
   }

   @Override
   public final void onAdClosed(String oid) {
      Checks.checkNotNull(oid, "oid");
      delegate.onAdClosed(oid);
      if (loader.isFullScreen()) {
         loader.removeListener(this);
      }
   }
}
