package ads.callback;

/**
 * Per-show callbacks that carry no oid; only a show failure carries a message.
 */
public interface FullScreenAdCallback {
   void onAdShowed();
   void onRewardEarned();
   void onAdClosed();
   void onAdFailedToShow(String errorMsg);
}
