/*
 * Serializable body carrying a package id, a product id, a purchase token and an integer amount,
 * each named by its JSON key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseRequest implements Serializable {
    @SerializedName("cb_package_id")
    public String cbPackageId;

    @SerializedName("cb_product_id")
    public String cbProductId;

    @SerializedName("amount")
    public int amount;

    @SerializedName("cb_purchase_token")
    public String cbPurchaseToken;
}
