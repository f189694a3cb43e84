/*
 * Gson model mapping the JSON "download_url" key to the downloadUrl string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadResponse implements Serializable {
    @SerializedName("download_url")
    public String downloadUrl;
}
