/*
 * Gson model for one past payment: gateway name, amount and creation date, all kept as unparsed
 * strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentRecord implements Serializable {
    @SerializedName("gateway_name_fa")
    public String gatewayNameFa;

    @SerializedName("amount_in_tomans")
    public String amountInTomans;

    @SerializedName("create_date")
    public String createDate;
}
