/*
 * Gson model holding a payment link string and the transaction uid returned with it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentLinkResponse implements Serializable {
    @SerializedName("payment_link")
    public String paymentLink;

    @SerializedName("reps_transaction_uid")
    public String repsTransactionUid;
}
