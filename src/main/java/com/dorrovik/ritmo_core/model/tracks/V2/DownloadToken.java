/*
 * Value object carrying a download address, a validity period and a checksum for one download. All
 * three are filled by the constructor and exposed through paired getters and setters with no
 * checks.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

public class DownloadToken {
    private String download_url;
    /**
     * The validity period is held as text rather than a number, so callers must parse it before
     * doing any time arithmetic; a non-numeric value only fails at that parse.
     */
    private String valid_seconds;
    private String track_checksum;

    public DownloadToken(String download_url, String valid_seconds, String track_checksum) {
        this.download_url = download_url;
        this.valid_seconds = valid_seconds;
        this.track_checksum = track_checksum;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getValid_seconds() {
        return valid_seconds;
    }

    public void setValid_seconds(String valid_seconds) {
        this.valid_seconds = valid_seconds;
    }

    public String getTrack_checksum() {
        return track_checksum;
    }

    public void setTrack_checksum(String track_checksum) {
        this.track_checksum = track_checksum;
    }
}
