/*
 * Reconnect button of the bound-but-logged-out state. After the shared 3000 ms tap guard, it shows
 * the overlay, arms the ten-second bind timeout and fetches the signed-in profile for
 * AccountConflictCallback to compare with the stored binding.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.TimeUtils;

final class ConnectFacebookClickListener implements View.OnClickListener {
    final BTLinkFacebookView view;

    ConnectFacebookClickListener(BTLinkFacebookView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (TimeUtils.nowMillis() - this.view.lastClickTime >= 3000L) {
            this.view.lastClickTime = TimeUtils.nowMillis();
            this.view._displayOp("", false);
            // Re-enabled before scheduling, because the view's onDestroy cancels it.
            view.bindTimeoutTask.enableRunnable();
            LoopScheduler.getInstance().schedule(view.bindTimeoutTask, 10000);
            FacebookManager.getInstance().fetchProfile(view.getActivity(), new AccountConflictCallback(this));
        }
    }
}
