package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the users who liked a buzz post, in one line; hidden when nobody did.
 */
public class BTBuzzLikeList extends TextView {

    /**
     * One like of a post: the user who gave it.
     */
    public static class LikeInfo {
        public int userId;
    }

    public BTBuzzLikeList(Context context) {
        super(context);
    }

    public BTBuzzLikeList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLikes(List<LikeInfo> likes) {
        List<String> names = new ArrayList<String>();
        for (LikeInfo like : likes) {
            names.add(UserInfoManager.getInstance().getUserInfo(like.userId).getDisplayName());
        }
        setText(TextUtils.join(", ", names));
        setVisibility(names.isEmpty() ? GONE : VISIBLE);
    }
}
