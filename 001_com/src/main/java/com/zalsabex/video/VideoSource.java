package com.zalsabex.video;

/**
 * Both source and vid start as empty strings.
 */
public final class VideoSource {
    @com.google.a.a.c_2(a = "source")
    private String source = "";
    @com.google.a.a.c_2(a = "vid")
    private String vid = "";

    public final String getSource() {
        return this.source;
    }

    public final String getVid() {
        return this.vid;
    }
}
