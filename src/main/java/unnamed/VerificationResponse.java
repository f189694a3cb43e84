/*
 * Gson model mapping the JSON "is_verified" boolean to isVerified.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerificationResponse implements Serializable {
    @SerializedName("is_verified")
    public boolean isVerified;
}
