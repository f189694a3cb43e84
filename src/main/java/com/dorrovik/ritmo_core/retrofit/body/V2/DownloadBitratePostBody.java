/*
 * Pairs an integer bitrate with a device_id string; both are fixed by the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class DownloadBitratePostBody {
    private int bitrate;
    private String device_id;

    public DownloadBitratePostBody(int bitrate, String device_id) {
        this.bitrate = bitrate;
        this.device_id = device_id;
    }
}
