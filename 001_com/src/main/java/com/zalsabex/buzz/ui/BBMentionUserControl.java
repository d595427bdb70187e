package com.zalsabex.buzz.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

import java.util.List;

/**
 * The users a buzz mentions (tags), as "@name, @name". Hidden when there are none. With
 * setClickToUser(true) a tap on a name opens that user's profile.
 */
public class BBMentionUserControl extends TextView {

    private boolean mClickToUser = true;

    public BBMentionUserControl(Context context) {
        super(context);
    }

    public BBMentionUserControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBMentionUserControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Takes effect at the next setMentionUserIds.
     */
    public void setClickToUser(boolean clickToUser) {
        mClickToUser = clickToUser;
    }

    public void setMentionUserIds(List<Integer> userIds) {
        if (userIds == null || userIds.isEmpty()) {
            setText("");
            setVisibility(View.GONE);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (final Integer userId : userIds) {
            if (text.length() > 0) {
                text.append(", ");
            }
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
            int start = text.length();
            text.append("@").append(userInfo != null ? userInfo.getDisplayName() : String.valueOf(userId));
            if (mClickToUser) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        BTBuzzPopupHelper.showMenu_UserInfo(widget.getContext(), userId, true);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setMovementMethod(mClickToUser ? LinkMovementMethod.getInstance() : null);
        setText(text);
        setVisibility(View.VISIBLE);
    }
}
