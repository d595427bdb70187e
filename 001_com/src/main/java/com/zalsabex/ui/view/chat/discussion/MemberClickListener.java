/*
 * Opens a member's profile when a cell in the online member grid is clicked. It reads the user id
 * that OnlineMemberAdapter.getView stored as the cell's tag, and ignores tags that are missing or
 * not an Integer.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

final class MemberClickListener implements View.OnClickListener
{
    final OnlineMemberAdapter adapter;

    MemberClickListener(final OnlineMemberAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v)
    {
        Object data = v.getTag();
        if (data instanceof Integer)
        {
            int uid = (Integer) data;
            ActivityNavigator.openUserInfo(v.getContext(), uid);
        }
    }
}
