/*
 * Gson wrapper for a single vid string, empty when the key is absent.
 */
package com.zalsabex.video;

public final class VideoId {
    @com.google.gson.annotations.SerializedName(value = "vid")
    private String vid = "";

    public final String getVid() {
        return this.vid;
    }
}
