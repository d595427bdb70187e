/*
 * Gson model of a single-comment reply: a numeric code, the comment as a CommentItem, and a vid
 * string that defaults to empty when the key is absent.
 */
package com.zalsabex.video;

public final class CommentDetailResponse {
    @com.google.gson.annotations.SerializedName(value = "code")
    private int code;
    @com.google.gson.annotations.SerializedName(value = "comment")
    private CommentItem comment;
    @com.google.gson.annotations.SerializedName(value = "vid")
    private String vid = "";

    public final int getCode() {
        return this.code;
    }

    public final CommentItem getComment() {
        return this.comment;
    }
}
