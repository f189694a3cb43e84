/*
 * Pairs a format string with a device_id; both are fixed by the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class PlayFormatPostBody {
    private String format;
    private String device_id;

    public PlayFormatPostBody(String format, String device_id) {
        this.format = format;
        this.device_id = device_id;
    }
}
