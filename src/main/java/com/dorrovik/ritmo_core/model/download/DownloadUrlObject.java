/*
 * Holds a single url string, with no accessors.
 */
package com.dorrovik.ritmo_core.model.download;

public class DownloadUrlObject {
    private String url;
}
