/*
 * Gson model of a page of VideoSource entries, added to BaseResponse, with a cursor for the next
 * page; the list is null when absent, and the cursor is empty.
 */
package com.zalsabex.video;

import java.util.List;

public final class VideoSourceListResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "cursor")
    private String cursor = "";
    @com.google.gson.annotations.SerializedName(value = "videos")
    private List<VideoSource> videos;

    public final String getCursor() {
        return this.cursor;
    }

    public final List<VideoSource> getVideos() {
        return this.videos;
    }
}
