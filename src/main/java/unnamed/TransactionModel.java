/*
 * Gson model for one transaction. titleType is declared as Object, so Gson fills it with a string,
 * number, map or list, whichever the JSON gives.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionModel implements Serializable {
    @SerializedName("transaction_uid")
    public String transactionUid;

    @SerializedName("amount_in_tomans")
    public int amountInTomans;

    @SerializedName("title_type")
    public Object titleType;

    @SerializedName("transaction_type")
    public String transactionType;
}
