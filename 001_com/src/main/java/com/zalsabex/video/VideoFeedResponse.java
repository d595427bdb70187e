/*
 * Gson model of one feed page, added to BaseResponse: a list of VideoId objects, an "exist" list
 * of strings and a cursor for the next page. The lists are null when absent, and the cursor is
 * empty.
 */
package com.zalsabex.video;

import java.util.List;

public final class VideoFeedResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "cursor")
    private String cursor = "";
    @com.google.gson.annotations.SerializedName(value = "exist")
    private List<String> exist;
    @com.google.gson.annotations.SerializedName(value = "vids")
    private List<VideoId> vids;

    public final String getCursor() {
        return this.cursor;
    }

    public final List<String> getExist() {
        return this.exist;
    }

    public final List<VideoId> getVids() {
        return this.vids;
    }
}
