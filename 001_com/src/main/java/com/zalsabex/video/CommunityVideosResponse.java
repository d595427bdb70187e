/*
 * Gson model of a community's video list, added to BaseResponse: video ids as strings, an offset,
 * a version, and the community name, which defaults to empty.
 */
package com.zalsabex.video;

import java.util.ArrayList;

public final class CommunityVideosResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "community_name")
    private String communityName = "";
    /**
     * Offset and version stay 0 when their keys are missing, since Gson leaves int fields at their
     * default.
     */
    @com.google.gson.annotations.SerializedName(value = "offset")
    private int offset;
    @com.google.gson.annotations.SerializedName(value = "version")
    private int version;
    @com.google.gson.annotations.SerializedName(value = "videos")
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
