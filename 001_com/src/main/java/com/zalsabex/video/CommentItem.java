package com.zalsabex.video;

import java.util.List;

/**
 * content starts empty, while from, replyUser and mention start null and need null checks. cid and
 * ts start at zero.
 */
public final class CommentItem {
    @com.google.a.a.c_2(a = "cid")
    private int cid;
    @com.google.a.a.c_2(a = "content")
    private String content = "";
    @com.google.a.a.c_2(a = "from")
    private UserBrief from;
    @com.google.a.a.c_2(a = "mention")
    private List<UserBrief> mention;
    @com.google.a.a.c_2(a = "reply_user")
    private UserBrief replyUser;
    @com.google.a.a.c_2(a = "ts")
    private int ts;

    public final int getCid() {
        return this.cid;
    }

    public final UserBrief getFrom() {
        return this.from;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getTs() {
        return this.ts;
    }

    public final UserBrief getReplyUser() {
        return this.replyUser;
    }

    public final List<UserBrief> getMention() {
        return this.mention;
    }
}
