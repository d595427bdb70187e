/*
 * Gson model of one comment: its id, its text, its author, the mentioned users, the user replied
 * to, and a ts integer. The UserBrief fields and the mention list stay null when the JSON lacks
 * them, while content defaults to an empty string.
 */
package com.zalsabex.video;

import java.util.List;

public final class CommentItem {
    @com.google.gson.annotations.SerializedName(value = "cid")
    private int cid;
    @com.google.gson.annotations.SerializedName(value = "content")
    private String content = "";
    @com.google.gson.annotations.SerializedName(value = "from")
    private UserBrief from;
    @com.google.gson.annotations.SerializedName(value = "mention")
    private List<UserBrief> mention;
    /**
     * Read from "reply_user"; stays null for a comment whose JSON has no such key.
     */
    @com.google.gson.annotations.SerializedName(value = "reply_user")
    private UserBrief replyUser;
    @com.google.gson.annotations.SerializedName(value = "ts")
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
