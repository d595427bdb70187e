package com.zalsabex.ui.view.chat.discussion.members;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.manager.UserInfoManager;

/**
 * The members of a discussion (the group info view), one name a row.
 */
public class BTDiscussionMemberGridView extends LinearLayout {

    public BTDiscussionMemberGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setDiscussionInfo(GroupChatInfo info) {
        removeAllViews();
        for (BBDiscussionMemberInfo member : info.getMembers()) {
            TextView name = new TextView(getContext());
            name.setText(UserInfoManager.getInstance().getUserInfo(member.getMemberid()).getDisplayName());
            addView(name);
        }
    }
}
