package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What PaymentHelper.queryInventory found: the user's verified purchases and the details of the
 * products asked for, both keyed by SKU.
 */
public class Inventory {
    private final Map<String, ChargeOption> skuMap = new HashMap<>();
    private final Map<String, Purchase> purchaseMap = new HashMap<>();

    /** Returns null when the product was not asked for or the service does not know it. */
    public ChargeOption getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    /** Returns null when the user does not own the product. */
    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    public void erasePurchase(String sku) {
        purchaseMap.remove(sku);
    }

    void addSkuDetails(ChargeOption details) {
        skuMap.put(details.getSku(), details);
    }

    void addPurchase(Purchase purchase) {
        purchaseMap.put(purchase.getSku(), purchase);
    }
}
