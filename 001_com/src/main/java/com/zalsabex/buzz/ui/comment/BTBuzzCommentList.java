package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem.CommentClickCallback;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem.CommentInfo;

import java.util.List;

/**
 * The comments under a buzz post, one row each in the given order.
 */
public class BTBuzzCommentList extends LinearLayout {
    private CommentClickCallback mClickCallback;
    private CommentClickCallback mLongClickCallback;

    public BTBuzzCommentList(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BTBuzzCommentList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setClickCallback(CommentClickCallback callback) {
        mClickCallback = callback;
    }

    public void setLongClickCallback(CommentClickCallback callback) {
        mLongClickCallback = callback;
    }

    /**
     * Replaces the rows; the callbacks must be set before.
     */
    public void setCommentList(List<CommentInfo> comments) {
        removeAllViews();
        for (CommentInfo info : comments) {
            BTBuzzCommentItem row = new BTBuzzCommentItem(getContext());
            row.setComment(info, mClickCallback, mLongClickCallback);
            addView(row);
        }
    }
}
