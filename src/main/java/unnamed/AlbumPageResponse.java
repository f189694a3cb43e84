/*
 * One page of albums read by Gson: the results list, and the next string taken from the JSON key
 * "next".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumPageResponse implements Serializable {
    @SerializedName("next")
    public String next;

    @SerializedName("results")
    public ArrayList<AlbumModel> results;
}
