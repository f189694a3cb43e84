/*
 * Gson model holding one string read from the JSON "message" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageResponse implements Serializable {
    @SerializedName("message")
    public String message;
}
