/*
 * Runnable that is passed along with a user-info request. When it runs, it copies the cached
 * avatar of one user onto an avatar control.
 */
package com.veltenex.ui.control;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.PopupHelper;

final class AvatarRefreshTask implements Runnable {
    private BBAvatarControl2 avatarControl;
    private PopupHelper popup;
    private int userId;

    AvatarRefreshTask(BBAvatarControl2 avatarControl, int userId, PopupHelper popup) {
        this.avatarControl = avatarControl;
        this.userId = userId;
        this.popup = popup;
    }

    @Override
    public final void run() {
        BBUserInfo user = UserInfoManager.getInstance().getCachedUserInfo(this.userId);
        // Does nothing if the cache still has no entry or the popup has already closed, so a late
        // reply never changes a view that is no longer shown.
        if ((user != null) && this.popup.isShowing()) {
            this.avatarControl.setAvatarId(user.getAvatar());
        }
    }
}
