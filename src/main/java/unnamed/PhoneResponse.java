/*
 * Gson model holding a list of strings read from the JSON "phone" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneResponse implements Serializable {
    @SerializedName("phone")
    public ArrayList<String> phone;
}
