/*
 * Gson model holding one integer read from the JSON "balance" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceResponse implements Serializable {
    @SerializedName("balance")
    public int balance;
}
