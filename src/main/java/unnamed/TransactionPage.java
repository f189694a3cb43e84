/*
 * One page of transactions: the results list, and a next string taken from the JSON key "next".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionPage implements Serializable {
    @SerializedName("next")
    public String next;

    @SerializedName("results")
    public ArrayList<TransactionModel> results;
}
