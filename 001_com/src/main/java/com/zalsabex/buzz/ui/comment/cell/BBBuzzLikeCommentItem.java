package com.zalsabex.buzz.ui.comment.cell;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;

import java.util.List;

/**
 * The likes of one buzz, shown together as one row above its text comments.
 */
public class BBBuzzLikeCommentItem
{
    private final List<BBBuzzCommentInfo> likes;

    public BBBuzzLikeCommentItem(List<BBBuzzCommentInfo> likes)
    {
        this.likes = likes;
    }

    public List<BBBuzzCommentInfo> getLikes()
    {
        return this.likes;
    }
}
