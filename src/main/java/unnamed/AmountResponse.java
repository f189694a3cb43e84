/*
 * Gson model holding one integer read from the JSON "amount" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AmountResponse implements Serializable {
    @SerializedName("amount")
    public int amount;
}
