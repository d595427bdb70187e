/*
 * Runs after a user info request to refresh one row's title. It reads the account's info from
 * UserInfoManager and, if the version is now valid and the row's view is still reachable, writes
 * the display name through the view's UIViewHolder tag.
 */
package com.zalsabex.game.ui.messagecenter;

import android.view.View;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

import java.lang.ref.WeakReference;

class UserInfoUpdateTask implements Runnable {
    final int gameAccountId;
    final WeakReference viewReference;
    final BTGameMessageListItemHost host;

    UserInfoUpdateTask(BTGameMessageListItemHost host, int gameAccountId, WeakReference viewReference) {
        this.host = host;
        this.gameAccountId = gameAccountId;
        this.viewReference = viewReference;
    }

    @Override
    public void run() {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.gameAccountId);
        // The weak reference may be cleared once the row's view is gone; in that case nothing is
        // updated.
        View v = (View) this.viewReference.get();
        if (userInfo.isValidVersion() && v != null) {
            UIViewHolder uiViewHolder1 = (UIViewHolder) v.getTag();
            uiViewHolder1.mGameMessageTitle.setText(userInfo.getDisplayName());
        }
    }
}
