/*
 * Gson model naming an item by its type string and its uid string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemReference implements Serializable {
    @SerializedName("item_type")
    public String itemType;

    @SerializedName("item_uid")
    public String itemUid;
}
