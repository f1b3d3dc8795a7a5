// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapper (billing answers unpaid: no purchases, no SKU details).
package core;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PurchaseClientWrapper {
    public final Set<String> purchaseHistorySkus = new CopyOnWriteArraySet<>();
    /** No billing service answers, so no details are stored; the follow-up runs at once. */
    public void querySkuDetails(List<String> skus, Runnable then) { then.run(); }
}
