package com.zalsabex.video;

import java.util.List;

/**
 * comments starts null while cursor starts empty. vid has no getter.
 */
public final class CommentListResponse extends BaseResponse {
    @com.google.a.a.c_2(a = "comments")
    private List<CommentItem> comments;
    @com.google.a.a.c_2(a = "cursor")
    private String cursor = "";
    @com.google.a.a.c_2(a = "vid")
    private String vid = "";

    public final List<CommentItem> getComments() {
        return this.comments;
    }

    public final String getCursor() {
        return this.cursor;
    }
}
