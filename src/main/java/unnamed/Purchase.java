package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service reports it (its signed purchase data, JSON). PaymentHelper
 * builds one only after the signature has been verified against the public key.
 */
public class Purchase {
    private final String sku;
    private final String packageName;
    private final String token;

    public Purchase(String purchaseData) throws JSONException {
        JSONObject o = new JSONObject(purchaseData);
        sku = o.optString("productId");
        packageName = o.optString("packageName");
        token = o.optString("purchaseToken");
    }

    public String getSku() {
        return sku;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getToken() {
        return token;
    }
}
