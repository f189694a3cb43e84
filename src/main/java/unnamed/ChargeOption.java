package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of one store product (a balance charge), read from the JSON the billing service returns.
 */
public class ChargeOption {
    private final String sku;
    private final String title;

    public ChargeOption(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        title = o.optString("title");
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }
}
