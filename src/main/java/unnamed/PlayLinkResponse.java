/*
 * Gson model holding a play link string and a flag that marks a sample track.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayLinkResponse implements Serializable {
    @SerializedName("play_link")
    public String playLink;

    @SerializedName("is_sample_track")
    public boolean isSampleTrack;
}
