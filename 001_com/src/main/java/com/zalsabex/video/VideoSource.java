/*
 * Gson model pairing a video's vid with its source string; both default to empty when their keys
 * are missing.
 */
package com.zalsabex.video;

public final class VideoSource {
    @com.google.gson.annotations.SerializedName(value = "source")
    private String source = "";
    @com.google.gson.annotations.SerializedName(value = "vid")
    private String vid = "";

    public final String getSource() {
        return this.source;
    }

    public final String getVid() {
        return this.vid;
    }
}
