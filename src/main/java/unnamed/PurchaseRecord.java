/*
 * Gson model for one purchase: item uid and name, amount and date as strings, and a nested
 * thumbnail object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseRecord implements Serializable {
    @SerializedName("item_uid")
    public String itemUid;

    @SerializedName("item_name_fa")
    public String itemNameFa;

    @SerializedName("amount_in_tomans")
    public String amountInTomans;

    @SerializedName("create_date")
    public String createDate;

    @SerializedName("item_thumbnail")
    public Thumbnail2 itemThumbnail;

    /**
     * Only the "x_200" entry of the thumbnail object is read; Gson ignores any other keys in it.
     */
    public class Thumbnail2 implements Serializable {
        @SerializedName("x_200")
        public ThumbnailImage image200;
    }

    public class ThumbnailImage implements Serializable {
        @SerializedName("image_path_absolute")
        public String imagePathAbsolute;
    }
}
