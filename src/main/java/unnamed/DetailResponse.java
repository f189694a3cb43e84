/*
 * Gson model holding one string read from the JSON "detail" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailResponse implements Serializable {
    @SerializedName("detail")
    public String detail;
}
