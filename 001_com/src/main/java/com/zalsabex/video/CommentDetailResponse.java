package com.zalsabex.video;

/**
 * Does not extend BaseResponse and declares its own code. vid has no getter.
 */
public final class CommentDetailResponse {
    @com.google.a.a.c_2(a = "code")
    private int code;
    @com.google.a.a.c_2(a = "comment")
    private CommentItem comment;
    @com.google.a.a.c_2(a = "vid")
    private String vid = "";

    public final int getCode() {
        return this.code;
    }

    public final CommentItem getComment() {
        return this.comment;
    }
}
