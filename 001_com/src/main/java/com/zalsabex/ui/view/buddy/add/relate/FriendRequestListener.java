/*
 * When the group notifier fires with a user id, records it in pendingUserId, schedules a
 * RelateNetworkErrorTask 10000 ms later and shows the accept dialog; UserNotFoundListener cancels
 * that task.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.Listener;

final class FriendRequestListener implements Listener {
    final BTBuddyRelateView relateView;

    FriendRequestListener(BTBuddyRelateView bTBuddyRelateView) {
        this.relateView = bTBuddyRelateView;
    }

    @Override
    public final void fire(Object obj) {
        this.relateView.timeoutTask = new RelateNetworkErrorTask(this.relateView);
        // The payload must be a non-null Integer, or the cast or unboxing throws.
        this.relateView.pendingUserId = ((Integer) obj).intValue();
        LoopScheduler.getInstance().schedule(this.relateView.timeoutTask, 10000);
        this.relateView._displayOp(ResourceUtil.getString(R.string.bt_accept_friend_request_dialog), false);
    }
}
