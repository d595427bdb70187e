package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltenex.manager.UserInfoManager;

/**
 * One comment row of a buzz post: "author: text". A tap and a long press are handed to the
 * callbacks with the comment id and its author.
 */
public class BTBuzzCommentItem extends TextView {

    /**
     * One comment of a post: its id, its author and its text.
     */
    public static class CommentInfo {
        public long commentId;
        public int userId;
        public String comment;
    }

    /**
     * A tap (or long press) on a comment row.
     */
    public interface CommentClickCallback {
        void onClick(View view, long commentId, int commentUserId);
    }

    public BTBuzzCommentItem(Context context) {
        super(context);
    }

    public void setComment(final CommentInfo info, final CommentClickCallback clickCallback,
            final CommentClickCallback longClickCallback) {
        setText(UserInfoManager.getInstance().getUserInfo(info.userId).getDisplayName() + ": " + info.comment);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onClick(v, info.commentId, info.userId);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickCallback == null) {
                    return false;
                }
                longClickCallback.onClick(v, info.commentId, info.userId);
                return true;
            }
        });
    }
}
