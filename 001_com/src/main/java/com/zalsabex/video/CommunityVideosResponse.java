package com.zalsabex.video;

import java.util.ArrayList;

/**
 * videos holds plain strings, not VideoId objects. communityName has no getter. offset and version
 * start at zero.
 */
public final class CommunityVideosResponse extends BaseResponse {
    @com.google.a.a.c_2(a = "community_name")
    private String communityName = "";
    @com.google.a.a.c_2(a = "offset")
    private int offset;
    @com.google.a.a.c_2(a = "version")
    private int version;
    @com.google.a.a.c_2(a = "videos")
    private ArrayList<String> videos;

    public final int getOffset() {
        return this.offset;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ArrayList<String> getVideos() {
        return this.videos;
    }
}
