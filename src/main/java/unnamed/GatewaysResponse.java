/*
 * Gson model for a list of payment gateways, each with a uid, a description, a list of image URLs
 * and an integer tax percent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GatewaysResponse implements Serializable {
    @SerializedName("gateways")
    public ArrayList<Gateway> gateways;

    public class Gateway implements Serializable {
        @SerializedName("uid")
        public String uid;

        @SerializedName("description")
        public String description;

        @SerializedName("images")
        public ArrayList<GatewayImage> images;

        /**
         * Read as an int, so a fractional JSON value such as 9.5 makes Gson throw
         * JsonSyntaxException.
         */
        @SerializedName("tax_percent")
        public int taxPercent;
    }

    public class GatewayImage implements Serializable {
        @SerializedName("url")
        public String url;
    }
}
