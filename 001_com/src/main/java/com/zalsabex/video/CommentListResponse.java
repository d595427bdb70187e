/*
 * Gson model of a page of comments, added to BaseResponse's fields; cursor and vid default to
 * empty strings when absent, while comments stays null.
 */
package com.zalsabex.video;

import java.util.List;

public final class CommentListResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "comments")
    private List<CommentItem> comments;
    @com.google.gson.annotations.SerializedName(value = "cursor")
    private String cursor = "";
    @com.google.gson.annotations.SerializedName(value = "vid")
    private String vid = "";

    public final List<CommentItem> getComments() {
        return this.comments;
    }

    public final String getCursor() {
        return this.cursor;
    }
}
