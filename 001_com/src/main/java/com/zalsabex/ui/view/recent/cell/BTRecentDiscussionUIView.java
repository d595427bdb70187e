package com.zalsabex.ui.view.recent.cell;

import android.content.Context;

/**
 * Recent row of a group discussion: the name is followed by the member count.
 */
public class BTRecentDiscussionUIView extends BTRecentNormalItemUIView {

    private String name = "";
    private int memberNumber;

    public BTRecentDiscussionUIView(Context context) {
        super(context);
    }

    public void setMemberNumber(int number) {
        memberNumber = number;
        showName();
    }

    @Override
    public void setName(String name) {
        this.name = name == null ? "" : name;
        showName();
    }

    private void showName() {
        // A group of 5 named "Team" shows "Team(5)".
        nameView.setText(memberNumber > 0 ? name + "(" + memberNumber + ")" : name);
    }

    public void setGroupAvatar(long avatarId) {
        setAvatar(avatarId, false);
    }
}
