package com.zalsabex.video;

/**
 * Both source and vid start as empty strings.
 */
public final class VideoSource {
    @com.google.gson.annotations.SerializedName(a = "source")
    private String source = "";
    @com.google.gson.annotations.SerializedName(a = "vid")
    private String vid = "";

    public final String getSource() {
        return this.source;
    }

    public final String getVid() {
        return this.vid;
    }
}
