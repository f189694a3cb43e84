/*
 * Gson model holding one string read from the JSON "token" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenResponse implements Serializable {
    @SerializedName("token")
    public String token;
}
