/*
 * Runnable that refreshes a contact cell's name and avatar from the user record held by
 * UserInfoManager.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

final class ContactNameRunnable implements Runnable
{
    final BBContactItemUIView view;
    final BBUserInfo info;

    ContactNameRunnable(final BBContactItemUIView view, final BBUserInfo info)
    {
        this.view = view;
        this.info = info;
    }

    @Override
    public final void run()
    {
        // The captured info supplies only the user id, so the values shown come from what the
        // manager holds when this runs, not from the snapshot passed in.
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.info.getUserId());
        this.view.nameView.setText(userInfo.getDisplayName());
        this.view.avatarView.setPublicAvatarType(userInfo.isService());
        this.view.avatarView.setAvatarId(userInfo.getAvatar());
    }
}
